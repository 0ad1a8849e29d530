/*
 * Runs the examiner and resolver update logic of ArrangeApplicationService on caqm_appealexamer
 * and caqm_appealresoer instead.
 */
package kd.tdc.caqm.bussiness.application.service.appeal;

import kd.tdc.caqm.bussiness.application.service.ArrangeApplicationService;

/**
 * 申诉考试安排 应用服务
 */
public class AppealArrangeApplicationService extends ArrangeApplicationService {

    public AppealArrangeApplicationService() {
        super("caqm_appealexamer", "caqm_appealresoer");
    }
}
