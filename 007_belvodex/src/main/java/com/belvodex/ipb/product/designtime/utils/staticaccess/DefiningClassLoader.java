/*
 * Class loader that turns a byte array into a class and delegates other lookups to the given
 * parent loader.
 */
package com.belvodex.ipb.product.designtime.utils.staticaccess;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class DefiningClassLoader extends ClassLoader {

    public DefiningClassLoader(ClassLoader parent) {
        super(parent);
    }

    public Class defineClass(String name, byte[] bytecode) {
        // Defines the class from the whole array, starting at offset 0.
        return defineClass(name, bytecode, 0, bytecode.length);
    }
}
