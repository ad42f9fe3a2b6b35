/*
 * Pairs a payload with the value that identifies it; equals compares only that value, so two
 * packets with the same id count as one gift.
 */
package tv.master.live.gift.big;

/**
 * 礼物包装
 *
 * @param <T> 实际类型
 * @param <V> 唯一值
 */
public class GiftWrapper<T, V> {
    public final T gift;
    public final V uniqueValue;

    public GiftWrapper(T gift, V uniqueValue) {
        this.gift = gift;
        this.uniqueValue = uniqueValue;
    }

    @Override
    public boolean equals(Object obj) {
        return !(obj instanceof GiftWrapper) ? false : ((GiftWrapper) obj).uniqueValue.equals(uniqueValue);
    }

    @Override
    public String toString() {
        return "GiftWrapper{" +
            "mGift=" + gift +
            ", mUniqueValue=" + uniqueValue +
            '}';
    }
}
