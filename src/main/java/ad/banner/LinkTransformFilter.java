/*
 * A Linkify transform filter that returns the whole regex match as the link and ignores the url
 * argument.
 */
package ad.banner;

import android.text.util.Linkify;

import java.util.regex.Matcher;

/**
 * 直接使用匹配到的文本作为链接地址
 */
public class LinkTransformFilter implements Linkify.TransformFilter {

  public LinkTransformFilter(LinkFilterSource linkFilterSource) {
  }

  @Override
  public final String transformUrl(Matcher match, String url) {
    return match.group();
  }

}
