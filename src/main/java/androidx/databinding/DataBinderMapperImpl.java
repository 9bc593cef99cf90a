/*
 * Turns a layout name into the class name its binding follows by convention, then builds that
 * class by reflection over the inflated root view.
 */
package androidx.databinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

/**
 * The app's layout-to-binding mapper, the part a data-binding compiler would generate: layout
 * item_select2 is bound by flc.ast.databinding.ItemSelect2BindingImpl.
 */
public class DataBinderMapperImpl {

    public static ViewDataBinding getDataBinder(DataBindingComponent component, View root, String layoutName) {
        StringBuilder name = new StringBuilder("flc.ast.databinding.");
        // Each underscore-separated part gets a capital first letter: "activity_home" gives
        // "ActivityHome", then "ActivityHomeBindingImpl". An empty part, as in "a__b", makes
        // charAt(0) throw.
        for (String part : layoutName.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(name.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, root);
        } catch (InvocationTargetException e) {
            // Constructor exceptions are unwrapped, so a RuntimeException reaches the caller as
            // itself.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding for layout " + layoutName, e);
        }
    }
}
