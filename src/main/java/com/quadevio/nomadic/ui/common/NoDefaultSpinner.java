package com.quadevio.nomadic.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.quadevio.nomadic.R;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Custom implementation of an {@link AppCompatSpinner} which shows its prompt
 * instead of a default selected item.
 *
 * <p>The prompt view is shown by default just when the spinner is idle and
 * not yet selected.</p>
 */
public class NoDefaultSpinner extends AppCompatSpinner {

    public NoDefaultSpinner(Context context) {
        super(context);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(SpinnerAdapter orig) {
        // proxy the original adapters call on getView(...) when position < 0, which is the
        // case for the "selected item view", so we can return our own view instead
        final SpinnerAdapter adapter = newProxy(orig);

        // finally set the proxy adapter
        super.setAdapter(adapter);

        // reflection to get back to the AdapterView methods, resetting the next and current
        // selected position to -1 so that no item starts out selected
        try {
            // These AdapterView methods are private and are found by name, so if one is missing or
            // renamed setAdapter fails with a RuntimeException.
            Method m = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);
            m = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected SpinnerAdapter newProxy(SpinnerAdapter obj) {
        // The proxy implements only SpinnerAdapter, so code that casts the spinner's adapter to
        // its concrete class will fail. A null adapter throws here on getClass().
        return (SpinnerAdapter) Proxy
                .newProxyInstance(obj.getClass().getClassLoader(),
                        new Class<?>[]{SpinnerAdapter.class},
                        new SpinnerAdapterProxy(obj));
    }

    protected class SpinnerAdapterProxy implements InvocationHandler {

        protected SpinnerAdapter obj;
        protected Method getView;

        protected SpinnerAdapterProxy(SpinnerAdapter obj) {
            this.obj = obj;
            try {
                // The lookup uses the interface method, so it compares equal to the Method that
                // the proxy receives for getView calls.
                this.getView = SpinnerAdapter.class.getMethod("getView", int.class, View.class, ViewGroup.class);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            try {
                //only proxy getView(...) when position < 0, which will be the "selected item view" of the spinner
                return m.equals(getView) && (Integer) (args[0]) < 0 ? getView((Integer) args[0], (View) args[1], (ViewGroup) args[2]) : m.invoke(obj, args);
            } catch (InvocationTargetException e) {
                // Unwrapping lets the adapter's own exception reach the caller instead of the
                // reflection wrapper.
                throw e.getTargetException();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * A negative position draws the prompt in its own style instead of an item, and the
         * convertView argument is ignored in that case.
         */
        protected View getView(int position, View convertView, ViewGroup parent) throws IllegalAccessException {
            if (position < 0) {
                final TextView v = (TextView) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(android.R.layout.simple_spinner_item, parent, false);
                v.setText(getPrompt());
                v.setTextAppearance(getContext(), R.style.spinnerPromtStyle);
                return v;
            } else {
                // This branch is not reached through invoke, which routes only negative positions
                // here.
                return obj.getView(position, convertView, parent);
            }
        }

    }
}
