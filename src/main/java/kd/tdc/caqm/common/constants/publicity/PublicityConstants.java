package kd.tdc.caqm.common.constants.publicity;

/**
 * 公示常量
 */
public interface PublicityConstants {
}
