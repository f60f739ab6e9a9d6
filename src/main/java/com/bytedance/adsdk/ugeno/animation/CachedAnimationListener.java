/*
 * Wraps another AnimationListener and decides, on each onEvent call, whether to hand the event
 * straight to it or to route it through an action. That action is built from the type in the event
 * JSON and the stored config. On the routed path one lazily created AnimationTask is shared:
 * dispatchCached loads it with the event, request and callback. When the action responds,
 * handleResponse replaces the task's event with one rebuilt by attachResponse and posts the task
 * to the response; when run, the task forwards whatever it holds to the delegate. The route is
 * taken only while isCacheable holds, and onUGenEvent always goes directly to the delegate.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.util.Log;

import com.bytedance.adsdk.ugeno.action.EventActions;
import com.bytedance.adsdk.ugeno.core.Component;
import com.bytedance.sdk.component.interplayer.action.ActionResponse;
import com.bytedance.sdk.component.interplayer.callback.ActionCallback;
import com.bytedance.sdk.component.interplayer.invoker.InterplayerConfig;
import com.bytedance.sdk.component.interplayer.invoker.InterplayerInvoker;
import com.bytedance.sdk.component.interplayer.invoker.InvokerRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理一个事件监听，满足版本与配置条件时经由缓存的任务再转交给delegate处理
 */
public class CachedAnimationListener implements AnimationListener {
    /**
     * 组件版本号，用来判定是否走缓存
     */
    private String version;
    /**
     * 缓存的任务实例
     */
    private volatile AnimationTask cache;
    /**
     * 缓存开关
     */
    private boolean enabled = true;
    /**
     * 暂停开关
     */
    private boolean paused = false;
    /**
     * 真正处理事件的实例
     */
    private AnimationListener delegate;

    /**
     * 构造函数
     *
     * @param delegate 处理事件的实例
     */
    public CachedAnimationListener(AnimationListener delegate) {
        // A null delegate is accepted; forward and onUGenEvent then drop everything silently.
        this.delegate = delegate;
    }

    /**
     * The unlocked check reads the volatile field, and the second check under the lock stops two
     * threads from each creating a task. The lock is on the AnimationTask class object, so it is
     * shared by all listener instances.
     */
    private AnimationTask getOrCreateCache() {
        if (cache != null) {
            return cache;
        }

        synchronized (AnimationTask.class) {
            if (cache != null) {
                return cache;
            }
            cache = new AnimationTask();
        }

        return cache;
    }

    /**
     * 使用代理的delegate处理请求
     *
     * @param event    请求数据
     * @param request  服务信息
     * @param callback 处理后的回调
     */
    private void forward(
            AnimationEvent event, AnimationListener.EventRequest request,
            AnimationListener.EventCallback callback) {

        if (delegate == null) {
            return;
        }

        delegate.onEvent(event, request, callback);
    }

    /**
     * 根据配置数据生成事件JSON，并把组件设置到事件上
     *
     * @param component         组件实例
     * @param animationEvent    事件
     * @param interplayerConfig 配置数据
     * @return 事件JSONObject
     */
    private JSONObject createEventJson(Component component, AnimationEvent animationEvent, InterplayerConfig interplayerConfig) {
        // Returns an empty object for a null config without touching animationEvent. Otherwise it
        // sets the component on the event, writes "type" and copies every param, so a param named
        // "type" overwrites that key. A JSONException also yields an empty object.
        try {
            JSONObject event = new JSONObject();


            if (interplayerConfig == null) {
                return event;
            }

            Map<String, String> params = interplayerConfig.getParams();

            String eventType = interplayerConfig.getType();
            animationEvent.setComponent(component);
            event.put("type", eventType);

            if (params != null && !params.isEmpty()) {
                for (java.util.Map.Entry<String, String> entry : params.entrySet()) {
                    event.put(entry.getKey(), entry.getValue());
                }
            }
            return event;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * While paused the response is dropped, so the delegate never sees it for this dispatch.
     */
    private void handleResponse(ActionResponse response) {
        if (paused) {
            return;
        }

        AnimationTask cache = getOrCreateCache();

        // attachResponse hands back the previous event unchanged when that event or the response
        // is null, or when the event has no component.
        cache.setEvent(attachResponse(cache.event, response));

        response.post(cache);
    }

    /**
     * The shared task is loaded before the JSON check, so an event with null JSON still replaces
     * the task's contents but starts no action. Only onResponse in the callback does any work.
     */
    private void dispatchCached(AnimationEvent event, AnimationListener.EventRequest request, AnimationListener.EventCallback callback) {
        if (cache == null) {
            cache = getOrCreateCache();
        }

        cache.setEvent(event);
        cache.setRequest(request);
        cache.setCallback(callback);

        JSONObject eventJson = event.getJson();

        if (eventJson == null) {
            return;
        }

        // optString gives "" when the JSON has no type, and the action is still built with that
        // empty type.
        final String eventType = eventJson.optString("type");

        com.bytedance.sdk.component.interplayer.action.builder.ActionBuilder act;

        act = new com.bytedance.sdk.component.interplayer.action.builder.ActionBuilder(eventType);

        act.params(config).callback(new ActionCallback() {
            @Override
            public void onAction(com.bytedance.adsdk.ugeno.action.EventActions.Action action) {

            }


            @Override
            public void onResponse(ActionResponse response) {
                handleResponse(response);
            }
        }).build().execute();
    }

    /**
     * 暂停或恢复对响应的处理，默认不暂停
     *
     * @param paused true停止，false开启
     */
    public void setPaused(boolean paused) {
        // Only handleResponse reads this flag, so dispatchCached still builds and runs actions
        // while paused.
        this.paused = paused;
    }

    /**
     * 用来开启，或关闭缓存
     *
     * @param enabled true表示要开启，false表示要关闭
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Builds a new event that carries the source's source value and a JSON made from the response
     * config. It then asks the invoker registered under the response's invoker key for follow-up
     * and delayed configs, using the component's data. Only the first config of each list is used,
     * each becoming a child event with its own JSON and the same component.
     */
    protected AnimationEvent attachResponse(AnimationEvent source, ActionResponse response) {
        if (source == null || response == null) {
            return source;
        }

        AnimationEvent event = new AnimationEvent();

        Component component = source.getComponent();

        if (component == null) {
            return source;
        }

        event.setSource(source.getSource());
        InterplayerConfig responseConfig = response.getConfig();

        JSONObject eventJson = createEventJson(component, event, responseConfig);

        InterplayerInvoker interplayerInvoker =
                InvokerRegistry.INSTANCE.getInvoker(response.getInvokerKey());

        List<InterplayerConfig> interplayerConfigs =
                interplayerInvoker.getInterplayerConfigs(responseConfig, component.getData(), new HashMap<>());

        event.setJson(eventJson);

        if (!interplayerConfigs.isEmpty()) {
            InterplayerConfig interplayerConfig = interplayerConfigs.get(0);
            // A null first follow-up config returns early, so the delayed configs are not read at
            // all in that case.
            if (interplayerConfig == null) {
                return event;
            }

            AnimationEvent interplayerEvent = new AnimationEvent();
            JSONObject interplayerJson = createEventJson(component, interplayerEvent, interplayerConfig);
            interplayerEvent.setJson(interplayerJson);
            interplayerEvent.setComponent(component);
            event.setInterplayerEvent(interplayerEvent);
        }

        List<InterplayerConfig> delayedConfigs =
                interplayerInvoker.getDelayedConfigs(responseConfig, component.getData(), new HashMap<>());
        if (!delayedConfigs.isEmpty()) {
            InterplayerConfig delayedConfig = delayedConfigs.get(0);
            if (delayedConfig == null) {
                return event;
            }

            AnimationEvent delayedEvent = new AnimationEvent();
            JSONObject delayedJson = createEventJson(component, delayedEvent, delayedConfig);
            delayedEvent.setJson(delayedJson);
            delayedEvent.setComponent(component);
            event.setDelayedEvent(delayedEvent);
        }

        return event;
    }

    public boolean isCacheable() {
        // The major version, before the first ".", must be 3 or more: "3", "3.2" and "10" pass,
        // "2.9" fails. Config must also be set.
        return enabled && version != null && version.matches("([3-9]|[1-9]\\d+)(\\..*)?") && config != null;
    }

    /**
     * 缓存的事件任务，执行时转交给delegate处理
     */
    class AnimationTask implements com.bytedance.sdk.component.interplayer.callback.ResponseTask {

        private AnimationEvent event;

        private AnimationListener.EventRequest request;

        AnimationListener.EventCallback callback;

        public void setRequest(AnimationListener.EventRequest request) {
            this.request = request;
        }

        public void setEvent(AnimationEvent event) {
            this.event = event;
        }

        public void setCallback(AnimationListener.EventCallback callback) {
            this.callback = callback;
        }

        //直接转交给delegate去处理
        @Override
        public void run() {
            forward(event, request, callback);
        }
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void onEvent(AnimationEvent event, EventRequest request, EventCallback callback) {
        // For example, with version "3.1", enabled left true and a config set, the event takes the
        // routed path; with "2.9" or no config it goes straight to forward.
        if (isCacheable()) {
            dispatchCached(event, request, callback);
            return;
        }

        forward(event, request, callback);
    }

    @Override
    public void onUGenEvent(Component component, String name, EventActions.Action action) {
        if (delegate == null) {
            return;
        }
        delegate.onUGenEvent(component, name, action);
        Log.d("UGenEvent", "onUGenEvent: ");
    }

    /**
     * Passed as the params of every action built in dispatchCached; while it is null, isCacheable
     * fails and every event bypasses the route.
     */
    private JSONObject config;

    public void setConfig(JSONObject config) {
        this.config = config;
    }
}
