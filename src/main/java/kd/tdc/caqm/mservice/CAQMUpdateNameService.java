/*
 * Handles a message that a person's name has changed and pushes the new name into exam arrangement
 * data. The inherited handleMessage reads the message record first, and only on success are the
 * person ids and names pulled from its data map. The name is then updated for examers and resoers
 * in both regular and appeal arrangements, keyed on afterPersonId. The result is either a
 * localized success message or the inherited result unchanged.
 */
package kd.tdc.caqm.mservice;

import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.api.ApiResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.tdc.caqm.bussiness.application.service.ArrangeApplicationService;
import kd.tdc.caqm.bussiness.application.service.appeal.AppealArrangeApplicationService;
import kd.tdc.caqm.mservice.api.ICAQMUpdateNameService;

/**
 * 变更任职资格证考试姓名 MService
 */
public class CAQMUpdateNameService implements ICAQMUpdateNameService {

    private static final Log log = LogFactory.getLog(CAQMUpdateNameService.class);

    /**
     * 变更任职资格证考试姓名接口实现
     * 
     * @param recordId
     *            消息的主键ID
     */
    @Override
    public ApiResult handleMessage(long recordId) {
        AppealArrangeApplicationService appealArrangeService = new AppealArrangeApplicationService();
        ArrangeApplicationService arrangeService = new ArrangeApplicationService();

        // 1.接收消息
        ApiResult apiResult = ICAQMUpdateNameService.super.handleMessage(recordId);

        // A null or failed inherited result is returned as it came, so no arrangement is updated.
        if (apiResult != null && apiResult.getSuccess()) {
            // 2.解析数据
            Map chgPersonNameInfo = (Map)apiResult.getData();
            // Values are parsed through toString, so numbers or numeric strings both work. A
            // missing key fails with a NullPointerException before any update runs.
            Long beforePersonId = Long.valueOf(chgPersonNameInfo.get("beforePersonId").toString());
            Long afterPersonId = Long.valueOf(chgPersonNameInfo.get("afterPersonId").toString());
            String beforeName = chgPersonNameInfo.get("beforeName").toString();
            String afterName = chgPersonNameInfo.get("afterName").toString();
            log.info("Message Info: beforePersonId={}, afterPersonId={}, beforeName={}, afterName={}", beforePersonId,
                afterPersonId, beforeName, afterName);
            // 3.处理消息内容
            arrangeService.updateExamerNameByPersonId(beforeName, afterName, afterPersonId);
            // The resoer update receives only the new name, while the examer update above also
            // receives the old one.
            arrangeService.updateResoerNameByPersonId(afterName, afterPersonId);
            appealArrangeService.updateExamerNameByPersonId(beforeName, afterName, afterPersonId);

            // The same pair of updates is repeated for appeal arrangements, so both stores stay
            // aligned.
            appealArrangeService.updateResoerNameByPersonId(afterName, afterPersonId);
            // The success text is looked up by key in the tdc-caqm-mservice resources.
            apiResult = ApiResult.success(ResManager.getLocaleString("处理成功。", "CAQMUpdateNameService_0", "tdc-caqm-mservice"));
        }

        // 4.反馈处理结果
        return apiResult;
    }

}
