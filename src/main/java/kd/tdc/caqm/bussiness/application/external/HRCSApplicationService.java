/*
 * Fetches one hrcs_activityins row by id, loading only the listed fields, through a new helper on
 * each call.
 */
package kd.tdc.caqm.bussiness.application.external;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * 活动实例 外部服务
 */
public class HRCSApplicationService {

    public DynamicObject queryOne(String fields, Long id) {
        return new HRBaseServiceHelper("hrcs_activityins").queryOne(fields, id);
    }
}
