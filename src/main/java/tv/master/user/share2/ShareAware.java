package tv.master.user.share2;

/**
 * 标记接口: 实现它的页面分享时使用另一套分享文案
 */
public interface ShareAware {

}
