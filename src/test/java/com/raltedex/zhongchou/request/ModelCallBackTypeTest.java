/*
 * Finds the compiled classes under the app's package folder next to ModelCallBack's own class
 * file, loads each one without running it, and collects every concrete ModelCallBack subclass
 * whose direct generic superclass does not give a class as its first type argument. The walked
 * flag is set only when the scan meets ModelCallBack itself. A wrong or empty root therefore fails
 * the test instead of passing with nothing checked.
 */
package com.raltedex.zhongchou.request;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * ModelCallBack reads the model class from its subclass's type argument: a callback that extends it
 * raw, or through a class that leaves the type open, fails on its first answer. Every concrete callback
 * in the build must name its model class in its direct superclass.
 */
public class ModelCallBackTypeTest {

	@Test
	public void everyCallbackNamesItsModelClass() throws Exception {
		Path root = Paths.get(ModelCallBack.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<String> wrong = new ArrayList<String>();
		boolean walked = false;
		try (Stream<Path> files = Files.walk(root.resolve("com/raltedex/zhongchou"))) {
			for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				// The path relative to the root becomes a binary class name, so
				// com/raltedex/zhongchou/request/Foo$1.class gives
				// com.raltedex.zhongchou.request.Foo$1, and nested and anonymous callbacks are
				// checked too.
				String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
				// Passing false for initialize keeps static initializers from running while
				// classes are only inspected.
				Class<?> c = Class.forName(name, false, getClass().getClassLoader());
				walked |= c == ModelCallBack.class;
				// an abstract callback is never sent an answer itself: its concrete subclasses are checked
				if (c == ModelCallBack.class || !ModelCallBack.class.isAssignableFrom(c)
						|| java.lang.reflect.Modifier.isAbstract(c.getModifiers())) {
					continue;
				}
				Type type = c.getGenericSuperclass();
				// Only the first argument is read. A raw ModelCallBack gives a plain Class, a
				// generic middle class gives a TypeVariable, and a subclass of a concrete callback
				// (class B extends A) also gives a plain Class, so each of these is listed.
				if (!(type instanceof ParameterizedType)
						|| !(((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class)) {
					wrong.add(name);
				}
			}
		}
		assertTrue("the app's classes were not found", walked);
		assertTrue("callbacks without their model class: " + wrong, wrong.isEmpty());
	}
}
