/*
 * Data source that CrashManager.init passes to the reporter: metrics, extra and custom maps, tags,
 * and the app id, user id and IP strings.
 */
package app.crash.core;

import java.util.List;
import java.util.Map;

/**
 * 提供report 数据（包括tag，appId，userId，ip，和customer等）
 */
public interface ReportDataProvider {
    Map<String, Integer> getMetrics();

    Map<String, Object> getExtraData();

    List<String> getTags();

    String getAppId();

    String getUserId();

    String getIp();

    Map<String, Object> getCustomData();
}
