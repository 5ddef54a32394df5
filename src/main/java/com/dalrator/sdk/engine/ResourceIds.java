/*
 * Turns a dotted resource name into its int id by reflection on the app's generated R classes.
 */
package com.dalrator.sdk.engine;

/**
 * Resource ids by name.
 */
public class ResourceIds {
	/**
	 * @param name such as "R.drawable.logo_sina"
	 * @return its id in com.dalrator.myapp.R
	 */
	public static int byName(String name) {
		String[] parts = name.split("\\.");
		try {
			// For R.drawable.logo this reads static field logo of com.dalrator.myapp.R$drawable; a
			// name with fewer than three parts throws ArrayIndexOutOfBoundsException, which is not
			// wrapped.
			return Class.forName("com.dalrator.myapp.R$" + parts[1])
					.getField(parts[2]).getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(name, e);
		}
	}
}
