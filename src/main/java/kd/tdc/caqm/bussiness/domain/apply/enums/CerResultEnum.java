/*
 * Holds the stored code "A" for a passed certification result, which getNumber returns.
 */
package kd.tdc.caqm.bussiness.domain.apply.enums;

/**
 * 认证结果
 */
public enum CerResultEnum {

    // 通过
    CER_PASS("A");

    private final String number;

    CerResultEnum(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
