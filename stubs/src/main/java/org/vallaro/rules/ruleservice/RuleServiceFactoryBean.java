/*
 * Part of the rules-engine replacement (org.vallaro, not served by any registry): publishes a rules project as a
 * service interface. Each interface method runs the project's table of the same name with the call's arguments; the
 * advices its @ServiceCallAfterInterceptor names then run in order, after-returning ones on the result,
 * after-throwing ones on a failure (of the rules or of an advice before them).
 */
package org.vallaro.rules.ruleservice;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.FactoryBean;
import org.vallaro.rules.ruleservice.core.interceptors.AbstractServiceMethodAfterReturningAdvice;
import org.vallaro.rules.ruleservice.core.interceptors.AbstractServiceMethodAfterThrowingAdvice;
import org.vallaro.rules.ruleservice.core.interceptors.annotations.ServiceCallAfterInterceptor;

public class RuleServiceFactoryBean implements FactoryBean<Object>, InvocationHandler {

    private Class<?> serviceClass;

    private RulesProject rules;

    private Object service;

    private final Map<Method, List<Object>> advices = new ConcurrentHashMap<Method, List<Object>>();

    public void setServiceClass(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setRules(RulesProject rules) {
        this.rules = rules;
    }

    @Override
    public synchronized Object getObject() {
        if (service == null) {
            service = Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[] {serviceClass}, this);
        }
        return service;
    }

    @Override
    public Class<?> getObjectType() {
        return serviceClass;
    }

    @Override
    public boolean isSingleton() {
        return true;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        Object[] arguments = args == null ? new Object[0] : args;
        Object result = null;
        Exception failure = null;
        try {
            result = rules.invoke(method.getName(), arguments);
        } catch (Exception e) {
            failure = e;
        }
        for (Object advice : advicesOf(method)) {
            try {
                if (failure == null && advice instanceof AbstractServiceMethodAfterReturningAdvice) {
                    result = ((AbstractServiceMethodAfterReturningAdvice<?>) advice).afterReturning(method, result, arguments);
                } else if (failure != null && advice instanceof AbstractServiceMethodAfterThrowingAdvice) {
                    result = ((AbstractServiceMethodAfterThrowingAdvice<?>) advice).afterThrowing(method, failure, arguments);
                    failure = null;
                }
            } catch (Exception e) {
                failure = e;
            }
        }
        if (failure != null) {
            throw failure;
        }
        return result;
    }

    private List<Object> advicesOf(Method method) {
        List<Object> list = advices.get(method);
        if (list == null) {
            list = new ArrayList<Object>();
            ServiceCallAfterInterceptor annotation = method.getAnnotation(ServiceCallAfterInterceptor.class);
            for (Class<?> adviceClass : annotation == null ? new Class<?>[0] : annotation.value()) {
                list.add(BeanUtils.instantiateClass(adviceClass));
            }
            advices.put(method, list);
        }
        return list;
    }
}
