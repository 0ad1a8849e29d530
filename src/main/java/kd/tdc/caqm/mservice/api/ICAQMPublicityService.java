/*
 * Declares the two hooks around a publicity request; each takes a parameter map and returns a data
 * object.
 */
package kd.tdc.caqm.mservice.api;

import java.util.HashMap;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 公示申请Mservice接口
 */
public interface ICAQMPublicityService {

    DynamicObject beforeInvoke(HashMap<String, Object> param);

    DynamicObject afterInvoke(HashMap<String, Object> param);
}
