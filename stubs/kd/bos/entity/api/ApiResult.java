// Stand-in for the host platform's service result.
package kd.bos.entity.api;

public class ApiResult {

    private final boolean success;

    private final Object data;

    private ApiResult(boolean success, Object data) {
        this.success = success;
        this.data = data;
    }

    public static ApiResult success(Object data) {
        return new ApiResult(true, data);
    }

    /**
     * Message lands in data; the platform's ApiResult gives it via getMessage.
     */
    public static ApiResult fail(String message) {
        return new ApiResult(false, message);
    }

    public boolean getSuccess() {
        return success;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return (success ? "success: " : "fail: ") + data;
    }
}
