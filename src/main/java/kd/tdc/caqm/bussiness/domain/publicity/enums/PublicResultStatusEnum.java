/*
 * Gives the stored code "0" for a publicity result that is still waiting to be published.
 */
package kd.tdc.caqm.bussiness.domain.publicity.enums;

/**
 * 公示结果状态
 */
public enum PublicResultStatusEnum {

    // 待公示
    WAIT("0");

    private final String number;

    PublicResultStatusEnum(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
