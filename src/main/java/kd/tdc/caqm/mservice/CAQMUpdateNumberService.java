/*
 * Handles a message that a person's number has changed and applies it to examer records in regular
 * and appeal arrangements. The inherited handleMessage reads the record first, and only a
 * successful result is parsed. oldPersonId and newNumber from its data map go to both services,
 * and the method answers with a localized success message.
 */
package kd.tdc.caqm.mservice;

import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.api.ApiResult;
import kd.tdc.caqm.bussiness.application.service.ArrangeApplicationService;
import kd.tdc.caqm.bussiness.application.service.appeal.AppealArrangeApplicationService;
import kd.tdc.caqm.mservice.api.ICAQMUpdateNumberService;

/**
 * 变更任职资格证考试编号 MService
 */
public class CAQMUpdateNumberService implements ICAQMUpdateNumberService {
    /**
     * 变更任职资格证考试编号接口实现
     * 
     * @param recordId
     *            消息的主键ID
     */
    @Override
    public ApiResult handleMessage(long recordId) {
        AppealArrangeApplicationService appealArrangeService = new AppealArrangeApplicationService();
        ArrangeApplicationService arrangeService = new ArrangeApplicationService();

        // 1.接收消息
        ApiResult apiResult = ICAQMUpdateNumberService.super.handleMessage(recordId);

        // A null or failed inherited result is returned as it came, and nothing is updated.
        if (apiResult != null && apiResult.getSuccess()) {
            // 2.解析数据
            Map chgPersonNumberInfo = (Map)apiResult.getData();
            // The id is parsed from its string form, so a value of 1001 or "1001" both yield
            // 1001L. A missing key throws before any update runs.
            Long oldPersonId = Long.valueOf(chgPersonNumberInfo.get("oldPersonId").toString());
            String oldNumber =chgPersonNumberInfo.get("oldNumber").toString();
            String newNumber = chgPersonNumberInfo.get("newNumber").toString();
            // 3.处理消息内容
            arrangeService.updateExamerNumByPersonId(newNumber, oldPersonId);
            // Appeal arrangements receive the same number and person id as regular ones.
            appealArrangeService.updateExamerNumByPersonId(newNumber, oldPersonId);
            
            apiResult = ApiResult.success(ResManager.getLocaleString("处理成功。", "CAQMUpdateNumberService_0", "tdc-caqm-mservice"));
        }

        // 4.反馈处理结果
        return apiResult;
    }
}
