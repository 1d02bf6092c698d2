package com.syvavel.ch.smartnewcountryside.utils.pay;

import java.util.Map;

/**
 * The map PayTask.payV2 returns: resultStatus ("9000" means paid), result (the signed reply
 * text) and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    /**
     * @return the status code, e.g. "9000" paid, "8000" processing, "6001" cancelled; null when
     * the map had none
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
