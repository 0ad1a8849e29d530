/*
 * Reads and saves caqm_cerapply rows through one shared helper. queryByBillno selects the given
 * fields of every row whose billno is in the list, and updateData writes rows back.
 */
package kd.tdc.caqm.bussiness.domain.apply.service;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * 任职资格申请 领域服务
 */
public class ApplyDomainService {

    private final HRBaseServiceHelper helper = new HRBaseServiceHelper("caqm_cerapply");

    public DynamicObject[] queryByBillno(String fields, List<String> billnos) {
        return helper.query(fields, new QFilter[] {new QFilter("billno", "in", billnos)});
    }

    public void updateData(DynamicObject[] objs) {
        helper.save(objs);
    }
}
