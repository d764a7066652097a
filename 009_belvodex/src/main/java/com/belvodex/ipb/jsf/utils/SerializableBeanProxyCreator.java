/*
 * A Spring bean post-processor that, after each bean is initialized, checks the bean's name
 * against configured regex patterns and then against an exact-name-to-session-key map. It replaces
 * a matching bean with a CGLIB subclass that implements WriteReplaceSerializable. On that proxy,
 * writeReplace is routed to a fixed-value callback that returns a SingletonSerializedReference
 * (pattern beans) or a SessionSerializedReference (session beans), so serialization writes a small
 * reference instead of the bean. Every other method is routed to a lazy loader that hands back the
 * original bean, so calls reach the real instance. Any bean that cannot be subclassed safely is
 * returned unchanged.
 */
package com.belvodex.ipb.jsf.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.SingletonSerializedReference;

import java.io.Externalizable;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.PropertyValue;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.cglib.proxy.Callback;
import org.springframework.cglib.proxy.CallbackFilter;
import org.springframework.cglib.proxy.Enhancer;
import org.springframework.cglib.proxy.FixedValue;
import org.springframework.cglib.proxy.LazyLoader;

/**
 * Wraps beans that properly states it's names in this component definition in
 * enhanced classes that will implement Java serialization. See
 * {@link org.springframework.cglib.proxy.Enhancer}. Resulting object will be
 * serialized to {@link SingletonSerializedReference}.
 * <p>
 * To enable for some bean add followng to application context.
 *
 * <pre>
 *      &lt;bean class=&quot;com.belvodex.ipb.jsf.utils.SerializableBeanProxyCreator&quot;&gt;
 *          &lt;property name=&quot;beans&quot;&gt;
 *              &lt;set&gt;
 *                  &lt;value&gt;tabbedPanelCallbackBean&lt;/value&gt;
 *              &lt;/set&gt;
 *          &lt;/property&gt;
 *      &lt;/bean&gt;
 * </pre>
 *
 */
@CanInvoke
public class SerializableBeanProxyCreator implements BeanPostProcessor, BeanFactoryAware {
    private static final Logger log = LoggerFactory.getLogger(SerializableBeanProxyCreator.class);
    /**
     * Compiled name patterns, or null when none are set. A pattern must match the whole bean name
     * because matches() is used, not find(): for example, tabbed.* matches
     * tabbedPanelCallbackBean, but Panel does not.
     */
    private Set<Pattern> beans;
    /**
     * Exact bean names mapped to the session attribute key that goes into the
     * SessionSerializedReference; this map is consulted only when no pattern matched.
     */
    private Map<String, String> sessionBeans;

    /**
     * Sets the beans.
     *
     * @param beanNames
     *            the new beans
     */
    public void setBeans(Set<String> beanNames) {
        // A null set clears the patterns, which turns off pattern-based wrapping entirely.
        if (beanNames == null)
            beans = null;
        else {
            beans = new HashSet<Pattern>();
            for (String name : beanNames) {
                try {
                    // An invalid regex such as a[ throws here and is logged and skipped, so the
                    // remaining names still become patterns.
                    beans.add(Pattern.compile(name));
                } catch (Exception e) {
                    log.error("error comileing bean name pattern '{}'", name, e);
                }
            }
        }
    }

    public void setSessionBeans(Map<String, String> sessionBeans) {
        this.sessionBeans = sessionBeans;
    }

    private static final CallbackFilter FILTER = new CallbackFilter() {

        @Override
        public int accept(Method method) {
            // Returns indexes into the callbacks array given to the Enhancer: writeReplace goes to
            // index 0 (the serializer) and every other method goes to index 1 (the delegate). Both
            // wrap methods must therefore keep the serializer first and the delegate second.
            return "writeReplace".equals(method.getName()) ? 0 : 1;
        }
    };
    private ConfigurableListableBeanFactory factory;

    /**
     * A LazyLoader whose loadObject returns the bean that already exists. CGLIB calls each
     * intercepted method on the returned object, so the proxy forwards calls to the original
     * instance and not to its own uninitialized fields.
     */
    @Internal
    private static final class DelegateCallback implements LazyLoader {

        private final Object bean;

        private DelegateCallback(Object bean) {
            this.bean = bean;
        }

        @Override
        public Object loadObject() throws Exception {
            return bean;
        }
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
        // The first matching pattern decides and its wrapBean result is returned even when
        // wrapping was refused. As a result, a bean that matches a pattern never reaches the
        // session map below.
        if (beans != null) {
            for (Pattern p : beans) {
                if (p.matcher(beanName).matches())
                    return wrapBean(bean, beanName);
            }
        }
        if (sessionBeans != null) {
            for (Map.Entry<String, String> entry : sessionBeans.entrySet()) {
                // The session map uses plain string equality, not regex.
                if (beanName.equals(entry.getKey()))
                    return wrapBeanSession(bean, beanName, entry.getValue());
            }
        }
        return bean;
    }

    private Object wrapDependencies(Object bean, String beanName) {
        BeanDefinition beanDefinition = getBeanDefinition(beanName);
        if (beanDefinition == null)
            return bean;
        for (PropertyValue pv : beanDefinition.getPropertyValues().getPropertyValues()) {
            if (pv.getValue() instanceof RuntimeBeanReference) {
                String refName = ((RuntimeBeanReference) pv.getValue()).getBeanName();
                try {
                    BeanDefinition refDefinition = getBeanDefinition(refName);
                    if (refDefinition != null && refDefinition.isSingleton()) {
                        Object currentValue = factory.getBean(refName);
                        if (currentValue != null) {
                            Object wrappedValue = wrapBean(currentValue, refName);
                            if (wrappedValue != currentValue)
                                BeanUtils.setProperty(bean, pv.getName(), wrappedValue);
                        }
                    }
                } catch (Exception e) {
                    log.error("{}.{} <- {}", new Object[] { beanName, pv.getName(), refName, e });
                }
            }
        }
        return bean;
    }

    @SuppressWarnings("unused")
    private boolean instanceOf(String typeName, Class<?> clazz) {

        if (clazz == null)
            return false;
        if (typeName.equals(clazz.getName()))
            return true;
        if (instanceOf(typeName, clazz.getSuperclass()))
            return true;
        for (Class<?> ifc : clazz.getInterfaces()) {
            if (instanceOf(typeName, ifc))
                return true;
        }
        return false;
    }

    /**
     * Turns a missing definition into null, so callers treat an unknown bean name as "not
     * singleton" instead of failing.
     */
    private BeanDefinition getBeanDefinition(String name) {
        try {
            return factory.getBeanDefinition(name);
        } catch (NoSuchBeanDefinitionException e) {
            return null;
        }
    }

    /**
     * Creates new instance of enhanced class.
     *
     * @param bean
     *            the bean
     * @param beanName
     *            the bean name
     * @param sessionKey
     *            the session attribute key the bean is serialized to
     * @return the object
     */

    private Object wrapBeanSession(Object bean, String beanName, String sessionKey) {
        // Unlike wrapBean, this path does not skip beans that are already Serializable and does
        // not check the scope; only the class-shape checks below apply.
        if (bean == null)
            return bean;
        Class<?> superClass = superClass(bean);
        if (isFinal(superClass)) {
            log.debug("{} : {} is final. Won't wrap", beanName, superClass);
            return bean;
        }
        if (hasPublicFinalMethods(superClass)) {
            log.debug("{} : {} has public final methods. Won't wrap", beanName, superClass);
            return bean;
        }
        if (!hasSubclassableDefaultConstructor(superClass)) {
            log.debug("{} : {} has no subclassable default constructor. Won't wrap", beanName, superClass);
            return bean;
        }
        log.debug("Making {} serializable", beanName);
        try {
            Enhancer enhancer = new Enhancer();
            enhancer.setCallbackFilter(FILTER);
            // The callback order matches FILTER: writeReplace yields the session reference built
            // from sessionKey, and all other calls go to the bean.
            enhancer.setCallbacks(new Callback[] { new SessionSerializerCallback(sessionKey), new DelegateCallback(bean) });
            enhancer.setSuperclass(superClass);
            enhancer.setInterfaces(interfaces(bean));
            // Without CGLIB's Factory interface, the proxy implements only
            // WriteReplaceSerializable plus the bean's own interfaces.
            enhancer.setUseFactory(false);
            return enhancer.create();
        } catch (Throwable t) {
            log.error("oops. cannot wrap", t);
            return bean;
        }

    }

    private Object wrapBean(Object bean, String beanName) {
        if (bean == null)
            return bean;
        // Beans that already serialize themselves keep their own serialization.
        if ((bean instanceof Serializable) || (bean instanceof Externalizable)) {
            return bean;
        }
        // A reference resolves to one shared instance, so only beans whose definition says
        // singleton are wrapped. An unknown name, or a missing factory, counts as not singleton.
        if (!isSingleton(beanName)) {
            log.debug("{} is not singleton. Won't wrap.", beanName);
            return bean;
        }
        Class<?> superClass = superClass(bean);
        if (isFinal(superClass)) {
            log.debug("{} : {} is final. Won't wrap", beanName, superClass);
            return bean;
        }
        if (hasPublicFinalMethods(superClass)) {
            log.debug("{} : {} has public final methods. Won't wrap", beanName, superClass);
            return bean;
        }
        if (!hasSubclassableDefaultConstructor(superClass)) {
            log.debug("{} : {} has no subclassable default constructor. Won't wrap", beanName, superClass);
            return bean;
        }
        log.debug("Making {} serializable", beanName);
        try {
            Enhancer enhancer = new Enhancer();
            enhancer.setCallbackFilter(FILTER);
            // Index 0 writes a SingletonSerializedReference carrying the bean name; index 1
            // delegates to the bean.
            enhancer.setCallbacks(new Callback[] { new SerializerCallback(beanName), new DelegateCallback(bean) });
            enhancer.setSuperclass(superClass);
            enhancer.setInterfaces(interfaces(bean));
            enhancer.setUseFactory(false);
            return enhancer.create();
        } catch (Throwable t) {
            log.error("oops. cannot wrap", t);
            return bean;
        }
    }

    private boolean isFinal(Class<?> clazz) {
        return Modifier.isFinal(clazz.getModifiers());
    }

    private boolean hasSubclassableDefaultConstructor(Class<?> clazz) {
        try {
            // getDeclaredConstructor() finds only a no-arg constructor declared by this class, and
            // a missing one throws and yields false. Private and package-private constructors are
            // rejected because the generated subclass must call the constructor through
            // enhancer.create().
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            if (Modifier.isProtected(constructor.getModifiers()))
                return true;
            if (Modifier.isPublic(constructor.getModifiers()))
                return true;
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean hasPublicFinalMethods(Class<?> clazz) {
        // getMethods() includes inherited public methods. The final methods of Object (getClass,
        // notify, wait) are excluded because every class has them. Any other public final method
        // could not be intercepted, so it would run on the proxy's own state instead of the
        // delegate's.
        for (Method m : clazz.getMethods()) {
            if (m.getDeclaringClass() != Object.class && Modifier.isPublic(m.getModifiers()) && Modifier.isFinal(m.getModifiers()))
                return true;
        }
        return false;
    }

    private Class<?> superClass(Object bean) {
        // When the bean is itself a CGLIB-enhanced class, the suffix is cut off to subclass the
        // user class: com.x.Foo$$EnhancerByCGLIB$$1a2b gives com.x.Foo. If that name cannot be
        // loaded, the enhanced class is used as is.
        int index = bean.getClass().getName().indexOf("$$EnhancerByCGLIB");
        if (index != -1) {
            String name = bean.getClass().getName().substring(0, index);
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                log.debug("", e);
            }
        }
        return bean.getClass();
    }

    private boolean isSingleton(String beanName) {
        if (factory != null) {
            BeanDefinition beanDefinition = getBeanDefinition(beanName);
            if (beanDefinition != null)
                return beanDefinition.isSingleton(); // the default scope is "", not "singleton"
        }
        return false;
    }

    private Class<?>[] interfaces(Object bean) {
        HashSet<Class<?>> s = new HashSet<Class<?>>();
        // WriteReplaceSerializable makes the proxy Serializable and declares the writeReplace
        // method that FILTER routes. The set removes interfaces that appear more than once along
        // the hierarchy.
        s.add(WriteReplaceSerializable.class);
        collectInterfaces(bean.getClass(), s);
        return s.toArray(new Class<?>[s.size()]);
    }

    /**
     * Walks the superclass chain up to Object and adds the interfaces each class declares
     * directly; super-interfaces come along through interface inheritance on the proxy.
     */
    private void collectInterfaces(Class<? extends Object> clazz, HashSet<Class<?>> s) {
        if (clazz == null)
            return;
        s.addAll(Arrays.asList(clazz.getInterfaces()));
        collectInterfaces(clazz.getSuperclass(), s);
    }

    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {

        // Nothing happens before initialization, so init callbacks run on the real bean and only
        // the finished bean is wrapped afterwards.
        return bean;
    }

    @Override
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        // With any other factory type the field stays null, so isSingleton returns false and no
        // pattern-matched bean is ever wrapped.
        if (beanFactory instanceof ConfigurableListableBeanFactory)
            this.factory = (ConfigurableListableBeanFactory) beanFactory;
    }

    @Internal
    static private class SerializerCallback implements FixedValue {
        private static final Logger log = LoggerFactory.getLogger(SerializerCallback.class);
        private final String beanName;

        public SerializerCallback(String beanName) {
            this.beanName = beanName;
        }

        @Override
        public Object loadObject() throws Exception {
            if (log.isDebugEnabled())
                log.debug(beanName);
            return new SingletonSerializedReference(beanName);
        }
    }

    @Internal
    static private class SessionSerializerCallback implements FixedValue {
        private static final Logger log = LoggerFactory.getLogger(SerializerCallback.class);
        private final String beanName;

        public SessionSerializerCallback(String beanName) {
            this.beanName = beanName;
        }

        @Override
        public Object loadObject() throws Exception {
            if (log.isDebugEnabled())
                log.debug(beanName);
            return new SessionSerializedReference(beanName);
        }
    }

    /**
     * Makes the proxy serializable and declares writeReplace, which the
     * callback filter routes to the serializer callback.
     */
    @Internal
    public interface WriteReplaceSerializable extends Serializable {
        Object writeReplace();
    }
}
