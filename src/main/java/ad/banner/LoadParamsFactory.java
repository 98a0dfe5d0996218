/*
 * Builds ad load parameters whose developer extras map carries the given agent id plus two fixed
 * entries.
 */
package ad.banner;

import androidx.annotation.NonNull;

import com.qq.e.comm.constants.LoadAdParams;

import java.util.HashMap;

public class LoadParamsFactory {

  @NonNull
  public static LoadAdParams createLoadParams(String agentId) {
    // 广告请求附加信息
    HashMap<String, String> hashMap = new HashMap<>();
    // A null agentId is stored as is, since HashMap accepts null values.
    hashMap.put("custom_key", agentId);      // 自定义参数
    hashMap.put("staIn", "com.qq.e.demo");
    hashMap.put("thrmei", "29232329");

    // Each call builds a new map and params object, so no state is shared between calls.
    LoadAdParams loadAdParams = new LoadAdParams();
    loadAdParams.setDevExtra(hashMap);

    return loadAdParams;
  }

}
