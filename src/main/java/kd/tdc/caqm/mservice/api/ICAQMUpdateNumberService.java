package kd.tdc.caqm.mservice.api;

import kd.hr.hbp.business.service.msg.IHRMsgReceiveService;

/**
 * 变更任职资格证考试编号 MService接口
 */
public interface ICAQMUpdateNumberService extends IHRMsgReceiveService {
}
