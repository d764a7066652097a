/*
 * Part of a plain stand-in for the rules engine's rule-services host (see RulesProject): publishes a rules project as
 * a service interface. Each call first runs the before advices (given as "beforeAdvices"; the proxy exposes the call's
 * runtime environment through getRuntimeEnv(), and a context an advice sets there is what the rules get for the
 * method's IRulesRuntimeContext parameter), then the project's table of the same name with the call's arguments;
 * the advices its @ServiceCallAfterInterceptor names then run in order, after-returning ones on the result,
 * after-throwing ones on a failure (of a before advice, of the rules or of an advice before them). An advice class
 * that is a Spring bean is taken from the context, any other is made once per method.
 */
package org.openl.rules.ruleservice;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.openl.rules.context.IRulesRuntimeContext;
import org.openl.rules.ruleservice.core.interceptors.AbstractServiceMethodAfterReturningAdvice;
import org.openl.rules.ruleservice.core.interceptors.AbstractServiceMethodAfterThrowingAdvice;
import org.openl.rules.ruleservice.core.interceptors.ServiceMethodBeforeAdvice;
import org.openl.rules.ruleservice.core.interceptors.annotations.ServiceCallAfterInterceptor;
import org.openl.rules.vm.SimpleRulesRuntimeEnv;
import org.openl.runtime.IRuntimeContext;
import org.openl.vm.IRuntimeEnv;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.ListableBeanFactory;

public class RuleServiceFactoryBean implements FactoryBean<Object>, InvocationHandler, BeanFactoryAware {

    /** What the service proxy adds to the service interface: the runtime environment of the current call. */
    public interface RuntimeEnvProvider {

        IRuntimeEnv getRuntimeEnv();
    }

    private static final class RuntimeEnv extends SimpleRulesRuntimeEnv {

        private IRulesRuntimeContext context;

        @Override
        public void setContext(IRuntimeContext context) {
            super.setContext(context);
            this.context = (IRulesRuntimeContext) context;
        }
    }

    private static final ThreadLocal<RuntimeEnv> CURRENT_ENV = new ThreadLocal<RuntimeEnv>();

    private List<ServiceMethodBeforeAdvice> beforeAdvices = Collections.emptyList();

    private BeanFactory beanFactory;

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

    public void setBeforeAdvices(List<ServiceMethodBeforeAdvice> beforeAdvices) {
        this.beforeAdvices = beforeAdvices;
    }

    @Override
    public void setBeanFactory(BeanFactory beanFactory) {
        this.beanFactory = beanFactory;
    }

    @Override
    public synchronized Object getObject() {
        if (service == null) {
            service = Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[] {serviceClass, RuntimeEnvProvider.class}, this);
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
        if (method.getDeclaringClass() == RuntimeEnvProvider.class) {
            return CURRENT_ENV.get();
        }
        Object[] arguments = args == null ? new Object[0] : args.clone();
        Object result = null;
        Exception failure = null;
        try {
            runBeforeAdvices(method, proxy, arguments);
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

    private void runBeforeAdvices(Method method, Object proxy, Object[] arguments) throws Exception {
        RuntimeEnv env = new RuntimeEnv();
        CURRENT_ENV.set(env);
        try {
            for (ServiceMethodBeforeAdvice advice : beforeAdvices) {
                advice.before(method, proxy, arguments);
            }
        } catch (Exception | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        } finally {
            CURRENT_ENV.remove();
        }
        for (int i = 0; env.context != null && i < arguments.length; i++) {
            if (method.getParameterTypes()[i] == IRulesRuntimeContext.class) {
                arguments[i] = env.context;
            }
        }
    }

    private List<Object> advicesOf(Method method) {
        List<Object> list = advices.get(method);
        if (list == null) {
            list = new ArrayList<Object>();
            ServiceCallAfterInterceptor annotation = method.getAnnotation(ServiceCallAfterInterceptor.class);
            for (Class<?> adviceClass : annotation == null ? new Class<?>[0] : annotation.value()) {
                String[] beans = beanFactory instanceof ListableBeanFactory
                        ? ((ListableBeanFactory) beanFactory).getBeanNamesForType(adviceClass) : new String[0];
                list.add(beans.length == 1 ? beanFactory.getBean(beans[0]) : BeanUtils.instantiateClass(adviceClass));
            }
            advices.put(method, list);
        }
        return list;
    }
}
