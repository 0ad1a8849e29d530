/*
 * Appends a node to a comma-joined chain, so "a" plus "b" gives "a,b"; a null or empty chain gives
 * just "b".
 */
package kd.tdc.caqm.bussiness.actv;

import kd.hr.hbp.common.util.HRStringUtils;

/**
 * 活动环节工具类
 */
public class ActvUtils {

    /**
     * 环节链以逗号分隔，追加环节
     */
    public static String addNode(String actvChain, String node) {
        return HRStringUtils.isEmpty(actvChain) ? node : actvChain + "," + node;
    }
}
