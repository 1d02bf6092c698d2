// Stand-in for qssq666 giftmodule's UserInfoI (not served by any registry): the sender the gift bar shows.
package cn.qssq666.giftmodule.interfacei;

public interface UserInfoI {

    String getUserId();

    String getFace();
}
