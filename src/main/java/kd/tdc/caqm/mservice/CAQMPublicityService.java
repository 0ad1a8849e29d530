/*
 * Fills in and follows up a publicity request for the certification application that shares its
 * billno. beforeInvoke stamps the new publicity object with a creation time and WAIT status, links
 * it to the matching application's id, and records a resolution result. afterInvoke moves every
 * matching application to publicity status and appends the publicity-result node to its activity
 * chain. It then renames the publicity result record after its person and replaces that record's
 * handlers with those of the linked activity instance. billno is the only key tying these records
 * together, so both hooks stop early without it.
 */
package kd.tdc.caqm.mservice;

import com.google.common.collect.Lists;

import java.util.Date;
import java.util.HashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.common.util.HRArrayUtils;
import kd.hr.hbp.common.util.HRCollUtil;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.tdc.caqm.bussiness.actv.ActvUtils;
import kd.tdc.caqm.bussiness.application.external.HRCSApplicationService;
import kd.tdc.caqm.bussiness.domain.apply.enums.ActvStatusEnum;
import kd.tdc.caqm.bussiness.domain.apply.enums.CerResultEnum;
import kd.tdc.caqm.bussiness.domain.apply.service.ApplyDomainService;
import kd.tdc.caqm.bussiness.domain.examine.service.ResolutionDomainService;
import kd.tdc.caqm.bussiness.domain.publicity.PublicityDomainService;
import kd.tdc.caqm.bussiness.domain.publicity.enums.PublicResultStatusEnum;
import kd.tdc.caqm.common.constants.publicity.PublicityConstants;
import kd.tdc.caqm.mservice.api.ICAQMPublicityService;

/**
 * 公示申请Mservice接口 服务类
 */
public class CAQMPublicityService implements ICAQMPublicityService, PublicityConstants {

    /**
     * Returns the object untouched when it is absent. If no application matches the billno, only
     * the time and status are set, and cerapply and cerresoluteresult stay unset.
     */
    public DynamicObject beforeInvoke(HashMap<String, Object> param) {
        DynamicObject businessObject = (DynamicObject) param.get("businessObject");
        if (businessObject == null) {
            return businessObject;
        }
        businessObject.set("createtime", new Date());
        businessObject.set("publicitystatus", PublicResultStatusEnum.WAIT.getNumber());
        // 申请id保存
        String billno = businessObject.getString("billno");
        // Only the id field is loaded, and when several applications share the billno the first
        // one is linked.
        DynamicObject[] applyObjs = new ApplyDomainService().queryByBillno("id", Lists.newArrayList(billno));
        if (HRArrayUtils.isEmpty(applyObjs)) {
            return businessObject;
        }
        businessObject.set("cerapply", applyObjs[0].getLong("id"));
        // 复议结果保存
        DynamicObject[] resoresultObjs = new ResolutionDomainService().querySlaByBillno("resoresult", Lists.newArrayList(billno));
        // With no resolution record the result defaults to CER_PASS. Otherwise the first record's
        // resoresult is copied as is.
        String result = HRArrayUtils.isEmpty(resoresultObjs) ? CerResultEnum.CER_PASS.getNumber() : resoresultObjs[0].getString("resoresult");
        businessObject.set("cerresoluteresult", result);
        return businessObject;
    }

    /**
     * 公示申请 申请状态修改 申请环节修改
     */
    public DynamicObject afterInvoke(HashMap<String, Object> param) {
        DynamicObject businessObject = (DynamicObject) param.get("businessObject");
        if (businessObject == null) {
            return businessObject;
        }
        String billno = businessObject.getString("billno");
        // All lookups below key on billno, so an empty one ends the hook with nothing changed.
        if (HRStringUtils.isEmpty(billno)) {
            return businessObject;
        }
        ApplyDomainService applyDomainService = new ApplyDomainService();
        DynamicObject[] applyObjs = applyDomainService
            .queryByBillno("actvstatus,actvchain", Lists.newArrayList(billno));
        if (HRArrayUtils.isEmpty(applyObjs)) {
            return businessObject;
        }
        // Every application with this billno is changed, not just the first. ActvUtils.addNode
        // builds the new chain from the stored one, and the whole batch is written in one
        // updateData call.
        for (DynamicObject applyObj : applyObjs) {
            applyObj.set("actvstatus", ActvStatusEnum.CER_PUBLICYTY.getNumber());
            String actvChain = ActvUtils.addNode(applyObj.getString("actvchain"), "caqm_publicityresult");
            applyObj.set("actvchain", actvChain);
        }
        applyDomainService.updateData(applyObjs);
        // 更新 责任处分任务 name 人员name、处分人
        DynamicObject[] resultObjs = new PublicityDomainService().bResultQuery("id,name,person,activityins,resulthandlers", new QFilter[] {new QFilter("billno", "=", billno) });
        if (HRArrayUtils.isNotEmpty(resultObjs)) {
            // Only the first result record's name is taken from its person's name.
            resultObjs[0].set("name", resultObjs[0].getString("person.name"));
            // 处分人
            DynamicObject activityObj
                = new HRCSApplicationService().queryOne("handlers", resultObjs[0].getLong("activityins.id"));
            DynamicObjectCollection handlers = activityObj.getDynamicObjectCollection("handlers");
            if (HRCollUtil.isNotEmpty(handlers)) {
                Long[] handlerIds =
                    handlers.stream().map(d -> d.getLong("fbasedataid_id")).toArray(Long[]::new);
                for (DynamicObject resultObj : resultObjs) {
                    DynamicObjectCollection resultHandlerObjs = resultObj.getDynamicObjectCollection("resulthandlers");
                    // Clearing first makes this a replacement rather than an append. For example,
                    // old handlers {A} and activity handlers {B, C} give {B, C}.
                    resultHandlerObjs.clear();
                    for (Long handlerId : handlerIds) {
                        DynamicObject item = resultHandlerObjs.addNew();
                        item.set("fbasedataid", handlerId);
                    }
                    resultObj.set("resulthandlers", resultHandlerObjs);
                }
            }
            // The save runs even when the activity has no handlers, so the name change is still
            // stored.
            new PublicityDomainService().bResultUpdate(resultObjs);
        }
        return businessObject;
    }
}
