// Stand-in for the host platform's message receiver: reads the message record from the store.
package kd.hr.hbp.business.service.msg;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.api.ApiResult;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public interface IHRMsgReceiveService {

    default ApiResult handleMessage(long recordId) {
        DynamicObject record = new HRBaseServiceHelper("hrcs_msgrecord").queryOne("data", recordId);
        return record == null ? ApiResult.fail("no message record " + recordId) : ApiResult.success(record.get("data"));
    }
}
