// Stand-in for qssq666 giftmodule's GiftModelI (not served by any registry): a gift the gift bar can show.
package cn.qssq666.giftmodule.interfacei;

public interface GiftModelI {

    String getGiftImage();
}
