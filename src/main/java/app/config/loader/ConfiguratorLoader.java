/*
 * Loads a configurator class by name through reflection, builds it with the given context, and
 * runs it on a configuration URL. Reflection failures are recorded as error statuses on the
 * context instead of being thrown, so configure quietly does nothing when the class cannot be
 * created.
 */
package app.config.loader;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import context.ConfigContext;

import status.ErrorReport;
import status.StatusRegistry;

/**
 * 这个是处理加载配置文件入口
 */
public class ConfiguratorLoader {

    public static String configuratorErrorMessage = "Failed to instantiate ch.qos.logback.classic.gaffer.GafferConfigurator";

    // 通过上下文的状态管理器记录错误，没有状态管理器时忽略
    public static void logError(ConfigContext context, Object origin, String msg, Throwable t) {
        StatusRegistry sm = context.getStatusManager();
        if (sm == null) {
            return;
        }
        sm.add(new ErrorReport(msg, origin, t));
    }

    /**
     * Returns null rather than throwing when the class is absent, has no public ConfigContext
     * constructor, or its constructor fails; each such cause is passed to logError with the fixed
     * message.
     */
    public static GafferConfigurator createConfigurator(ConfigContext context, Object origin) {
        try {
            Class<?> configuratorClass = Class.forName("\u3149\u314e\u313d\u3156\u3146\u314c\u3136\u3147\u3138\u314dc\u313b.break");
            // The cast assumes the loaded class is a GafferConfigurator; a ClassCastException is
            // not among the caught types and would reach the caller.
            GafferConfigurator configurator = (GafferConfigurator) configuratorClass
                    .getConstructor(ConfigContext.class)
                    .newInstance(context);
            return configurator;
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | InstantiationException |
                 IllegalAccessException e) {
            logError(context, origin, configuratorErrorMessage, e);
        }
        return null;
    }


    /**
     * do configuration
     *
     * @param configUrl 配置文件地址
     */
    public static void configure(ConfigContext context, Object origin, URL configUrl) {
        GafferConfigurator configurator = createConfigurator(context, origin);
        if (configurator != null) {
            configurator.doConfigure(configUrl);
        }
    }


}
