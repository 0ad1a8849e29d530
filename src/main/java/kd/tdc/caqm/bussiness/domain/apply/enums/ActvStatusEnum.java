/*
 * Maps the in-publicity application status to its stored code "F", which getNumber returns.
 */
package kd.tdc.caqm.bussiness.domain.apply.enums;

/**
 * 申请环节状态
 */
public enum ActvStatusEnum {

    // 公示中
    CER_PUBLICYTY("F");

    private final String number;

    ActvStatusEnum(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
