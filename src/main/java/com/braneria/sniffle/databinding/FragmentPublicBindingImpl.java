/*
 * Concrete binding for fragment_public: looks up seventeen views that have IDs, plus the root, in
 * one tree walk and passes them to FragmentPublicBinding, with no variables or expressions to
 * bind. The root SwipeRefreshLayout fills slot 0 of the 18-entry bindings array and is also passed
 * on as swiperefresh. Rebind bookkeeping is one dirty-flag word: invalidateAll sets it and
 * requests a rebind, and executeBindings just clears it.
 */
package com.braneria.sniffle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braneria.sniffle.R;

public class FragmentPublicBindingImpl extends FragmentPublicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes run 1 to 17 because slot 0 holds the root, which has no entry here; hence the
        // array size 18 below. Some IDs such as from_fav, to_fav and add_content use underscores,
        // while the fields are camel case; only the slot index links them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userDetailTxt, 1);
        sViewsWithIds.put(R.id.userProfileImage, 2);
        sViewsWithIds.put(R.id.petDetailTxt, 3);
        sViewsWithIds.put(R.id.selectPet, 4);
        sViewsWithIds.put(R.id.cookies, 5);
        sViewsWithIds.put(R.id.cookiesTxt, 6);
        sViewsWithIds.put(R.id.from_fav, 7);
        sViewsWithIds.put(R.id.fromFavCount, 8);
        sViewsWithIds.put(R.id.to_fav, 9);
        sViewsWithIds.put(R.id.toFavCount, 10);
        sViewsWithIds.put(R.id.followers, 11);
        sViewsWithIds.put(R.id.followersTxt, 12);
        sViewsWithIds.put(R.id.more, 13);
        sViewsWithIds.put(R.id.textView3, 14);
        sViewsWithIds.put(R.id.noContentAvailable, 15);
        sViewsWithIds.put(R.id.add_content, 16);
        sViewsWithIds.put(R.id.mediaRV, 17);
    }

    public FragmentPublicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills each mapped slot in one walk; for example, the view with R.id.more
        // lands in bindings[13] and becomes the more field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPublicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed as swiperefresh, so the root comes from the same array as the
        // other views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (com.vanniktech.emoji.EmojiTextView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            );
        // Clears the tag that mapBindings read on the root, before setRootTag stores this binding
        // there.
        this.swiperefresh.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; the lock guards the flags between threads that
                // request rebinds and the UI thread that clears them.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing, so it reports true for any variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so change notifications never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only resets the dirty flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
