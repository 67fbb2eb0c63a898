/*
 * Gives every screen one start-up path: onCreate inflates the layout id returned by the subclass's
 * onCreate(), wraps the root in a binding object found by reflection, sets it as content, then
 * calls initView and initData in that order, so views exist before data fills them. Plain clicks,
 * list item clicks and item child clicks all funnel into overridable callbacks. One non-cancelable
 * progress dialog is created lazily and reused by showDialog and dismissDialog.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;

/**
 * Base of every screen: inflates the layout that onCreate() names, binds it with the layout's
 * BindingImpl, then runs initView and initData. Clicks and list item clicks arrive in the callbacks.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends FragmentActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    /**
     * Typed binding for the inflated root; it is set before initView runs, so subclasses can use
     * it there.
     */
    protected T mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        View root = getLayoutInflater().inflate(onCreate(), null);
        mDataBinding = bind(root);
        setContentView(root);
        initView();
        initData();
    }

    @SuppressWarnings("unchecked")
    private T bind(View root) {
        // Reads T from the subclass's declared superclass, e.g. HomeActivity extends
        // BaseAc<ActivityHomeBinding> gives ActivityHomeBinding; the cast to ParameterizedType
        // holds only when the runtime class extends BaseAc directly with a concrete type argument.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Loads the class named T plus Impl, e.g. ActivityHomeBindingImpl, and calls its
            // (DataBindingComponent, View) constructor with no component; any lookup or
            // construction failure becomes an IllegalStateException naming T, so the screen fails
            // inside onCreate.
            return (T) Class.forName(type.getName() + "Impl")
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for " + type.getName(), e);
        }
    }

    /**
     * Layout resource id to inflate; it shares its name with the lifecycle method but takes no
     * arguments, so the two are separate overloads.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    public void onClickCallback(View view) {
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Item child clicks reach the same callback as item clicks, so an override can tell them
        // apart only by the view passed.
        onItemClickCallback(adapter, view, position);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The dialog is built once and later calls only change its message; the user cannot cancel it,
     * so every show must be paired with dismissDialog.
     */
    public void showDialog(String message) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(message);
        mDialog.show();
    }

    /**
     * Does nothing when showDialog was never called.
     */
    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
