package com.bytedance.adsdk.ugeno.expression;

import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Resolves placeholders against data. The form is ${path}: path is a key of data, and dots step
 * into nested objects ("${user.name}"). Each placeholder is replaced by the text of that value, or
 * by "" when data is null or the path leads to no value; the text around placeholders is kept, so
 * a string without one comes back unchanged.
 */
public class ExpressionEvaluator {
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]*)\\}");

    public static String evaluate(String expression, JSONObject data) {
        Matcher matcher = PLACEHOLDER.matcher(expression);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(result, Matcher.quoteReplacement(resolve(matcher.group(1).trim(), data)));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private static String resolve(String path, JSONObject data) {
        Object value = data;
        for (String key : path.split("\\.")) {
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        return value == null || value == JSONObject.NULL ? "" : String.valueOf(value);
    }
}
