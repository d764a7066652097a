/*
 * Uses ASM to generate a class, once when this class initializes, that implements
 * ModelBeanAccessor and sets model properties by calling interface setters directly instead of by
 * reflection. For each product model interface it emits a setPropertyOn<SimpleName> method that
 * compares the property name with each setter's derived name and calls that setter, unboxing or
 * casting the value; names that match no setter fall back to BeanUtils.setProperty. The emitted
 * setProperty sends 'uuid' straight to BeanUtils, otherwise dispatches on the first interface the
 * bean implements, and falls back to BeanUtils if none matches.
 */
package com.belvodex.ipb.product.designtime.utils.staticaccess;

import static org.objectweb.asm.Opcodes.*;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.FactoryInfo;
import com.belvodex.ipb.product.designtime.utils.ModelPatterns;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.regex.Matcher;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class StaticModelAccess {

    /**
     * Binary name used when defining the class; GENERATED_ACCESSOR_NAME is the same name with
     * slashes, the form ASM and the emitted calls need. The name in the bytes must match the name
     * given to defineClass, or defineClass rejects them.
     */
    private static final String STATIC_BEAN_ACCESSOR_NAME
            = "com.belvodex.ipb.product.designtime.utils.staticaccess.ModelBeanAccessorImpl";
    private static final String GENERATED_ACCESSOR_NAME
            = getInternalJavaClassName(STATIC_BEAN_ACCESSOR_NAME);

    private static final Logger logger = LoggerFactory.getLogger(StaticModelAccess.class);

    /**
     * Built during static initialization, so the generation cost and any failure arise on the
     * first use of this class.
     */
    private static final ModelBeanAccessor modelBeanAccessor = generateStaticModelBeanAccessor();

    public static void setProperty(Object bean, String propertyName, Object propertyValue) {
        modelBeanAccessor.setProperty(bean, propertyName, propertyValue);
    }

    private static ModelBeanAccessor generateStaticModelBeanAccessor() {
        // COMPUTE_FRAMES also computes max stack and locals, so the numbers later passed to
        // visitMaxs are not relied on.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS + ClassWriter.COMPUTE_FRAMES);
        // Public class with version 1.5 bytecode, extending Object and implementing
        // ModelBeanAccessor.
        writer.visit(Opcodes.V1_5, Opcodes.ACC_PUBLIC + ACC_SUPER, GENERATED_ACCESSOR_NAME,
                null, "java/lang/Object", new String[] { "com/belvodex/ipb/product/designtime/utils/staticaccess/ModelBeanAccessor" });

        Set<Class> model2Interfaces = FactoryInfo.getProductModelInterfaces();

        // Order matters: the typed setter methods and the constructor are emitted first, because
        // generateSetPropertyMethod closes the class with writer.visitEnd().
        generatePropertySetterMethods(model2Interfaces, writer);

        createConstructor(writer);

        Label startInterfaceResolution = new Label();
        Label endLabel = new Label();
        generateSetPropertyMethod(writer, startInterfaceResolution, endLabel, model2Interfaces);

        // The generated bytecode names the model interfaces and BeanUtils, which the new loader
        // resolves through this parent.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        DefiningClassLoader loader = new DefiningClassLoader(classLoader);
        Class accessorClass = loader.defineClass(STATIC_BEAN_ACCESSOR_NAME, writer.toByteArray());
        try {
            // Relies on the public no-argument constructor emitted by createConstructor; on
            // failure the error is logged and null is returned.
            return (ModelBeanAccessor) accessorClass.newInstance();
        } catch (InstantiationException | IllegalAccessException ex) {
            logger.error("Could not instantiate newly generated design-time model accessor class", ex);
            return null;
        }
    }

    /**
     * Emits setProperty(Object, String, Object); local 0 holds this, and locals 1, 2 and 3 hold
     * the bean, the name and the value.
     */
    private static void generateSetPropertyMethod(ClassWriter writer, Label startInterfaceResolution, Label endLabel, Set<Class> model2Interfaces) {
        MethodVisitor methodVisitor
                = writer.visitMethod(ACC_PUBLIC, "setProperty",
                        "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/Object;)V", null, null);

        methodVisitor.visitCode();

        generateUuidSetter(methodVisitor, startInterfaceResolution, endLabel);
        methodVisitor.visitLabel(startInterfaceResolution);
        // One instanceof test per interface, in the set's iteration order. The GOTO after each
        // call means only the first interface the bean implements handles the property.
        for (Class m2interface : model2Interfaces) {
            Label continuationLabel = new Label();
            String internalJavaClassName = getInternalJavaClassName(m2interface);
            generatePropertySetterInvocationForType(methodVisitor, internalJavaClassName, continuationLabel, m2interface);
            methodVisitor.visitJumpInsn(GOTO, endLabel);
            methodVisitor.visitLabel(continuationLabel);
        }
        // Reached only when the bean implements none of the interfaces.
        generateDefaultSetProperty(methodVisitor);

        methodVisitor.visitLabel(endLabel);
        methodVisitor.visitInsn(RETURN);
        methodVisitor.visitMaxs(3, 3);
        writer.visitEnd();
    }

    /**
     * Emits: if the name equals 'uuid', call BeanUtils.setProperty(bean, name, value) and jump to
     * the end; otherwise jump to the interface checks. As a result, 'uuid' never reaches a typed
     * setter.
     */
    private static void generateUuidSetter(MethodVisitor methodVisitor, Label startInterfaceResolution, Label endLabel) {
        methodVisitor.visitVarInsn(ALOAD, 2);
        methodVisitor.visitLdcInsn("uuid");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/String",
                "equals", "(Ljava/lang/Object;)Z");
        methodVisitor.visitJumpInsn(IFEQ, startInterfaceResolution);
        methodVisitor.visitVarInsn(ALOAD, 1);
        methodVisitor.visitVarInsn(ALOAD, 2);
        methodVisitor.visitVarInsn(ALOAD, 3);
        methodVisitor.visitMethodInsn(INVOKESTATIC, "org/apache/commons/beanutils/BeanUtils",
                "setProperty", "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/Object;)V");
        methodVisitor.visitJumpInsn(GOTO, endLabel);
    }

    /**
     * Emits: if the bean is not an instance of the interface, jump to continuationLabel; otherwise
     * cast it and call this.setPropertyOn<SimpleName>(bean, name, value). That name and descriptor
     * must match what generatePropertySetterMethods declared.
     */
    private static void generatePropertySetterInvocationForType(MethodVisitor methodVisitor, String internalJavaClassName,
            Label continuationLabel, Class m2interface) {
        methodVisitor.visitVarInsn(ALOAD, 1);
        methodVisitor.visitTypeInsn(INSTANCEOF, internalJavaClassName);
        methodVisitor.visitJumpInsn(IFEQ, continuationLabel);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitVarInsn(ALOAD, 1);
        methodVisitor.visitTypeInsn(CHECKCAST, internalJavaClassName);
        methodVisitor.visitVarInsn(ALOAD, 2);
        methodVisitor.visitVarInsn(ALOAD, 3);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, GENERATED_ACCESSOR_NAME,
                "setPropertyOn" + m2interface.getSimpleName(),
                "(L" + internalJavaClassName + ";Ljava/lang/String;Ljava/lang/Object;)V");
    }

    /**
     * Emits a static BeanUtils.setProperty(bean, name, value) call from locals 1 to 3. It serves
     * as the last fallback of setProperty and as the tail of each typed setter method.
     */
    private static void generateDefaultSetProperty(MethodVisitor methodVisitor) {
        methodVisitor.visitVarInsn(ALOAD, 1);
        methodVisitor.visitVarInsn(ALOAD, 2);
        methodVisitor.visitVarInsn(ALOAD, 3);
        methodVisitor.visitMethodInsn(INVOKESTATIC, "org/apache/commons/beanutils/BeanUtils",
                "setProperty", "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/Object;)V");
    }

    /**
     * Emits a public no-argument constructor that only calls Object's constructor, which
     * newInstance needs.
     */
    private static void createConstructor(ClassWriter writer) {
        MethodVisitor constructorVisitor = writer.visitMethod(ACC_PUBLIC, "<init>", "()V", null, null);
        constructorVisitor.visitCode();
        constructorVisitor.visitVarInsn(ALOAD, 0);
        constructorVisitor.visitMethodInsn(INVOKESPECIAL, "java/lang/Object", "<init>", "()V");
        constructorVisitor.visitInsn(RETURN);
        constructorVisitor.visitMaxs(1, 1);
        constructorVisitor.visitEnd();
    }

    /**
     * For each interface, emits one method taking the interface type, a name and a value, with one
     * name test per public method whose name matches SETTER_NAME_PATTERN. For an interface,
     * getMethods includes methods inherited from superinterfaces, so their setters are tested too.
     */
    private static void generatePropertySetterMethods(Set<Class> model2Interfaces, ClassWriter writer) throws SecurityException {
        for (Class m2interface : model2Interfaces) {
            Method[] m2interfaceMethods = m2interface.getMethods();

            MethodVisitor typeSetterVisitor
                    = writer.visitMethod(ACC_PUBLIC, "setPropertyOn" + m2interface.getSimpleName(),
                            "(L" + getInternalJavaClassName(m2interface) + ";Ljava/lang/String;Ljava/lang/Object;)V",
                            null, null);

            typeSetterVisitor.visitCode();

            Label endLabel = new Label();

            for (Method m2interfaceMethod : m2interfaceMethods) {
                String methodName = m2interfaceMethod.getName();
                Matcher setterNameMatcher = ModelPatterns.SETTER_NAME_PATTERN.matcher(methodName);
                if (setterNameMatcher.matches()) {
                    generateTypeSetter(setterNameMatcher, typeSetterVisitor, m2interface, methodName, m2interfaceMethod, endLabel);
                }
            }

            // Runs when no setter name matched, because every matched branch jumps past it to
            // endLabel.
            generateDefaultSetProperty(typeSetterVisitor);

            typeSetterVisitor.visitLabel(endLabel);
            typeSetterVisitor.visitInsn(RETURN);
            typeSetterVisitor.visitMaxs(2, 2);
            typeSetterVisitor.visitEnd();
        }
    }

    /**
     * Emits one branch: compare the name with this setter's property name; on a match, push the
     * bean and the value, convert the value to the parameter type, invoke the interface setter and
     * jump to endLabel.
     */
    private static void generateTypeSetter(Matcher setterNameMatcher, MethodVisitor typeSetterVisitor,
            Class m2interface, String methodName, Method m2interfaceMethod, Label endLabel) {
        Label continuationLabel = new Label();
        // The property name is the second pattern group fully lowercased, followed by the third
        // group. Group 0 is the whole method name, since matches() succeeded on it.
        String propertyName = setterNameMatcher.group(2).toLowerCase() + setterNameMatcher.group(3);
        String setterName = setterNameMatcher.group(0);
        typeSetterVisitor.visitVarInsn(ALOAD, 2);
        typeSetterVisitor.visitLdcInsn(propertyName);
        typeSetterVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/String",
                "equals", "(Ljava/lang/Object;)Z");
        typeSetterVisitor.visitJumpInsn(IFEQ, continuationLabel);
        typeSetterVisitor.visitVarInsn(ALOAD, 1);
        typeSetterVisitor.visitVarInsn(ALOAD, 3);
        // Only the first parameter type is used. Computing its name here throws 'Unhandled
        // primitive type' during generation for any primitive other than int, long, double and
        // boolean.
        Class<?> valueClass = m2interfaceMethod.getParameterTypes()[0];
        String valueType = getInternalJavaClassName(valueClass);
        // Primitive parameters get a cast to the wrapper and an unboxing call; reference
        // parameters only get a cast. A value of the wrong type therefore fails with
        // ClassCastException, and null for a primitive parameter fails with NullPointerException
        // at the unboxing call.
        if (!generateUnboxingCode(typeSetterVisitor, valueClass)) {
            typeSetterVisitor.visitTypeInsn(CHECKCAST, valueType);
        }
        typeSetterVisitor.visitMethodInsn(INVOKEINTERFACE, getInternalJavaClassName(m2interface),
                setterName, getInternalJavaClassNameAsVoidMethodArgument(valueClass));
        typeSetterVisitor.visitJumpInsn(GOTO, endLabel);
        typeSetterVisitor.visitLabel(continuationLabel);
    }

    /**
     * Returns true when it has emitted unboxing for boolean, int, long or double, which leaves the
     * primitive on the stack; false means nothing was emitted.
     */
    private static boolean generateUnboxingCode(MethodVisitor methodVisitor, Class valueClass) {
        if (valueClass.equals(boolean.class)) {
            methodVisitor.visitTypeInsn(CHECKCAST, "java/lang/Boolean");
            methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/Boolean",
                    "booleanValue", "()Z");
            return true;
        } else if (valueClass.equals(int.class)) {
            methodVisitor.visitTypeInsn(CHECKCAST, "java/lang/Integer");
            methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/Integer",
                    "intValue", "()I");
            return true;
        } else if (valueClass.equals(long.class)) {
            methodVisitor.visitTypeInsn(CHECKCAST, "java/lang/Long");
            methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/Long",
                    "longValue", "()J");
            return true;
        } else if (valueClass.equals(double.class)) {
            methodVisitor.visitTypeInsn(CHECKCAST, "java/lang/Double");
            methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/Double",
                    "doubleValue", "()D");
            return true;
        }
        return false;
    }

    /**
     * Descriptor form of a type: a one-letter code for supported primitives, otherwise L<internal
     * name>; so java.lang.String becomes Ljava/lang/String;.
     */
    private static String getInternalJavaClassNameAsParameter(Class aClass) {
        if (aClass.isPrimitive()) {
            return getPrimitiveTypeInternalName(aClass);
        } else {
            return "L" + getInternalJavaClassName(aClass) + ";";
        }
    }

    private static String getPrimitiveTypeInternalName(Class aClass) throws RuntimeException {
        if (aClass.equals(int.class)) {
            return "I";
        } else if (aClass.equals(double.class)) {
            return "D";
        } else if (aClass.equals(boolean.class)) {
            return "Z";
        } else if (aClass.equals(long.class)) {
            return "J";
        } else {
            throw new RuntimeException("Unhandled primitive type: " + aClass.getName());
        }
    }

    /**
     * For primitives this returns the descriptor letter rather than a class name; for other types
     * the dots of the name are replaced with slashes.
     */
    private static String getInternalJavaClassName(Class aClass) {
        if (aClass.isPrimitive()) {
            return getPrimitiveTypeInternalName(aClass);
        } else {
            return getInternalJavaClassName(aClass.getName());
        }
    }

    private static String getInternalJavaClassName(String className) {
        return className.replace(".", "/");
    }

    /**
     * Descriptor of a void method with one parameter, for example (I)V for an int setter.
     */
    private static String getInternalJavaClassNameAsVoidMethodArgument(Class aClass) {
        return "(" + getInternalJavaClassNameAsParameter(aClass) + ")V";
    }
}
