// Stand-in for the app's backend (http://api.example/index.php/): balance, farm coins and bank cards.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Json.obj;

/**
 * The balance (Store.User.balance), farm coins and bank cards. A balance payment needs the pay
 * password and a balance that covers it; a WeChat or Alipay payment only makes an unpaid order and
 * the pay information the app hands to the SDK: no payment provider can answer here, so nothing
 * such an order buys is ever granted. Tables: "payOrder" (id, userId, number, subject "余额充值" or
 * "田币", money, payType "1" WeChat / "2" Alipay, moneyId, status "0" unpaid / "1" paid, time),
 * "withdrawal" (id, userId, account = a bank card's id, money, time), "trade" (id, userId,
 * direction "0" income / "1" expense, number, type, money, payType, time; others may add their
 * own moves of the balance here) and "bankCard" (id, userId, realName, bankName, bankNumber).
 */
final class Money {
    static final int PAGE_SIZE = 10;

    private final Store store;
    private final Reference reference;

    Money(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/getMyNongCard", this::getMyNongCard);
        routes.put("home/mobileapi/payForPersonalMoney", this::payForPersonalMoney);
        routes.put("home/mobileapi/getMyBalanceData", this::getMyBalanceData);
        routes.put("home/mobileapi/recharge", this::recharge);
        routes.put("home/mobileapi/cashWithdrawal", this::withdrawal);
        routes.put("home/mobileapi/getTradingRecord", this::getTradingRecord);
        routes.put("home/mobileapi/getCTJILUList", this::getRecords);
        routes.put("home/mobileapi/getBoundBankCards", this::getBoundBankCards);
        routes.put("home/mobileapi/addBankCard", this::addBankCard);
        routes.put("home/mobileapi/delBankCard", this::delBankCard);
    }

    /** getMyNongCard(userId) → NongBiBalanceBean: the common and exclusive farm coins. */
    private Reply getMyNongCard(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "用户不存在");
        }
        return Reply.ok(obj("common", String.valueOf(user.commonCoins), "exclusive", String.valueOf(user.exclusiveCoins)));
    }

    /**
     * payForPersonalMoney(userId, moneyId, type, pwd) → RechargeBean: buys a farm-coin card. Type "3"
     * pays its price from the balance with the pay password and adds its coins at once; "1"
     * (WeChat) and "2" (Alipay) make an unpaid order and hand back its pay information.
     */
    private Reply payForPersonalMoney(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "用户不存在");
        }
        JsonObject card = null;
        for (JsonElement element : reference.get("nongCards").getAsJsonArray()) {
            if (element.getAsJsonObject().get("id").getAsString().equals(r.param("moneyId"))) {
                card = element.getAsJsonObject();
            }
        }
        if (card == null) {
            return Reply.fail("400", "请选择田币套餐");
        }
        BigDecimal price = new BigDecimal(card.get("original").getAsString());
        String type = r.param("type", "");
        if (!"3".equals(type)) {
            return order(user, "田币", price, type, card.get("id").getAsString());
        }
        Reply refused = payFromBalance(user, r.param("pwd", ""), price);
        if (refused != null) {
            return refused;
        }
        user.commonCoins += card.get("surface").getAsInt();
        return Reply.ok("支付成功", obj("data", ""));
    }

    /**
     * Takes price from the user's balance when pwd is the pay password and the balance covers it,
     * and records the expense; else the refusal ("4010" for a short balance).
     */
    private Reply payFromBalance(Store.User user, String pwd, BigDecimal price) {
        if (user.payPassword == null) {
            return Reply.fail("400", "请先设置支付密码");
        }
        if (!user.payPassword.equals(pwd)) {
            return Reply.fail("400", "支付密码错误");
        }
        if (user.balance.compareTo(price) < 0) {
            return Reply.fail("4010", "余额不足，请先充值");
        }
        user.balance = user.balance.subtract(price);
        trade(store, user, "1", "田币", price, "余额支付");
        return null;
    }

    /** recharge(userId, money, type) → RechargeBean: an unpaid top-up order paid by WeChat ("1") or Alipay ("2"). */
    private Reply recharge(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "用户不存在");
        }
        BigDecimal money = amount(r.param("money", ""));
        if (money == null) {
            return Reply.fail("400", "请输入正确的充值金额");
        }
        return order(user, "余额充值", money, r.param("type", ""), null);
    }

    /** An unpaid order of a WeChat ("1") or Alipay ("2") payment, and the pay information for its SDK. */
    private Reply order(Store.User user, String subject, BigDecimal money, String payType, String moneyId) {
        if (!"1".equals(payType) && !"2".equals(payType)) {
            return Reply.fail("400", "请选择支付方式");
        }
        String number = String.valueOf(System.currentTimeMillis()) + store.nextId();
        store.table("payOrder").add(obj("id", store.nextId(), "userId", user.userId, "number", number,
                "subject", subject, "money", money.toPlainString(), "payType", payType, "moneyId", moneyId,
                "status", "0", "time", now()));
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String info = "1".equals(payType)
                ? new Gson().toJson(obj("appId", "YOUR_WECHAT_APP_ID", "partnerId", "0000000000",
                "prepayId", "wx" + number, "nonceStr", nonce, "timestamp", System.currentTimeMillis() / 1000,
                "sign", nonce.toUpperCase()))
                : "out_trade_no=" + number + "&subject=" + subject + "&total_amount=" + money.toPlainString();
        return Reply.ok("订单已生成", obj("data", info));
    }

    /** getMyBalanceData(userId) → MyBalanceBean: the balance, the red-packet money and whether the user signed in today. */
    private Reply getMyBalanceData(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "用户不存在");
        }
        return Reply.ok(obj("balance", user.balance.toPlainString(), "nobalance", user.redPacket.toPlainString(),
                "isSign", RedPackets.signedToday(store, user.userId) ? "1" : "0"));
    }

    /** cashWithdrawal(userId, account, money) → NullEntity: money leaves the balance for one of the user's bank cards. */
    private Reply withdrawal(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "用户不存在");
        }
        if (card(user.userId, r.param("account", "")) == null) {
            return Reply.fail("400", "请选择银行卡");
        }
        BigDecimal money = amount(r.param("money", ""));
        if (money == null) {
            return Reply.fail("400", "请输入正确的提现金额");
        }
        if (user.balance.compareTo(money) < 0) {
            return Reply.fail("4010", "余额不足");
        }
        user.balance = user.balance.subtract(money);
        store.table("withdrawal").add(obj("id", store.nextId(), "userId", user.userId,
                "account", r.param("account"), "money", money.toPlainString(), "time", now()));
        trade(store, user, "1", "提现", money, "银行卡");
        return Reply.ok("提现申请已提交", obj());
    }

    /** getTradingRecord(type, userId, page) → TransactionRecordsBean: the user's income ("0") or expense ("1"), newest first. */
    private Reply getTradingRecord(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> trade : store.table("trade")) {
            if (r.param("userId", "").equals(trade.get("userId")) && r.param("type", "").equals(trade.get("direction"))) {
                list.add(trade);
            }
        }
        Collections.reverse(list);
        return Reply.ok(Json.paged(list, r.page("page"), PAGE_SIZE));
    }

    /** getCTJILUList(userId, type, page) → RecordBean: the user's paid top-ups ("0") or withdrawals ("1"), newest first. */
    private Reply getRecords(Request r) {
        String userId = r.param("userId", "");
        boolean topUps = "0".equals(r.param("type"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : store.table(topUps ? "payOrder" : "withdrawal")) {
            if (userId.equals(record.get("userId"))
                    && (!topUps || "余额充值".equals(record.get("subject")) && "1".equals(record.get("status")))) {
                list.add(obj("time", record.get("time"), "money", record.get("money")));
            }
        }
        Collections.reverse(list);
        return Reply.ok(Json.paged(list, r.page("page"), PAGE_SIZE));
    }

    /** getBoundBankCards(userId) → BankBean: the user's bank cards, oldest first. */
    private Reply getBoundBankCards(Request r) {
        return Reply.ok(obj("list", store.mine("bankCard", r.param("userId", ""))));
    }

    /**
     * addBankCard(userId, realName, bankName, bankNumber, secondaryPassword) → BankBean: a new card
     * of the user, confirmed with the pay password; replies with the user's cards.
     */
    private Reply addBankCard(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "用户不存在");
        }
        if (r.param("realName", "").isEmpty() || r.param("bankName", "").isEmpty()
                || !r.param("bankNumber", "").matches("\\d{12,19}")) {
            return Reply.fail("400", "请填写正确的银行卡信息");
        }
        if (user.payPassword == null) {
            return Reply.fail("400", "请先设置支付密码");
        }
        if (!user.payPassword.equals(r.param("secondaryPassword"))) {
            return Reply.fail("400", "支付密码错误");
        }
        store.table("bankCard").add(obj("id", store.nextId(), "userId", user.userId, "realName", r.param("realName"),
                "bankName", r.param("bankName"), "bankNumber", r.param("bankNumber")));
        return getBoundBankCards(r);
    }

    /** delBankCard(userId, Id) → SuccessfulBean: removes one of the user's cards. */
    private Reply delBankCard(Request r) {
        Map<String, Object> card = card(r.param("userId", ""), r.param("Id", ""));
        if (card == null) {
            return Reply.fail("400", "银行卡不存在");
        }
        store.table("bankCard").remove(card);
        return Reply.ok("删除成功", obj());
    }

    static void trade(Store store, Store.User user, String direction, String type, BigDecimal money, String payType) {
        store.table("trade").add(obj("id", store.nextId(), "userId", user.userId, "direction", direction,
                "number", String.valueOf(System.currentTimeMillis()) + store.nextId(), "type", type,
                "money", money.toPlainString(), "payType", payType, "time", now()));
    }

    private Map<String, Object> card(String userId, String id) {
        Map<String, Object> card = store.find("bankCard", id);
        return card != null && userId.equals(card.get("userId")) ? card : null;
    }

    /** A positive amount of yuan with at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal money = new BigDecimal(text.trim());
            return money.signum() > 0 && money.scale() <= 2 ? money : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The server's time text ("yyyy-MM-dd HH:mm:ss"), as the app's DateUtils reads it. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
