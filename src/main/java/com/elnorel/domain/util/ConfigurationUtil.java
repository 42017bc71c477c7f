/*
 * Binds configuration entries to annotated methods of a Configurable by reflection.
 * executeConfiguration walks the object's class and its superclasses. For every method carrying
 * @Config, it subscribes to object.getConfiguration(). Each emitted list is searched with get for
 * the entry whose key equals the annotation's value, and the method is invoked with that entry and
 * its value. Every annotated method gets its own subscription, so getConfiguration() is subscribed
 * to once per method.
 */
package com.elnorel.domain.util;

import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.executor.Configurable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

public class ConfigurationUtil {

    public static void executeConfiguration(final Configurable object) {

        Class<?> clazz = object.getClass();

        // getDeclaredMethods omits inherited methods, so climbing to each superclass, stopping
        // before Object, is what finds annotated methods declared in parents.
        while (clazz!= Object.class) {

            List<Method> allMethods = new ArrayList<>(Arrays.asList(clazz.getDeclaredMethods()));

            for (final Method method : allMethods) {
                if (!method.isAnnotationPresent(Config.class)) {
                    continue;
                }
                final Config config = method.getAnnotation(Config.class);

                final String value = config.value();
                config.type();

                object.getConfiguration().subscribe(new Subscriber<List<Configuration>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<Configuration> configurations) {

                        Configuration configuration = get(configurations, value);
                        // No entry has the key, so the method is skipped for this emission.
                        if (configuration == null) {
                            return;
                        }

                        try {
                            // The annotated method must accept the Configuration followed by its
                            // value; an exception it throws arrives wrapped in
                            // InvocationTargetException and is only printed.
                            method.invoke(object, configuration, configuration.getValue());
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
            clazz = clazz.getSuperclass();
        }
    }

    /**
     * Linear search in which the first entry whose key equals the given key wins; null comes back
     * for an empty list or no match, and an entry with a null key throws NullPointerException.
     */
    public static Configuration get(List<Configuration> configurationList, String key) {

        for (Configuration configuration : configurationList) {
            if (configuration.getKey().equals(key)) {
                return configuration;
            }
        }

        return null;
    }

}
