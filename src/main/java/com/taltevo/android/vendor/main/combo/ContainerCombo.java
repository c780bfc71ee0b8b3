/*
 * Turns a JSON container config into a launchpad screen. setData parses it into a Container, and
 * its layout type selects one of the ComboConfig fields by scanning this class's fields for a
 * matching @Type annotation. That field gives the fragment class (replaceable per namespace) and
 * the default selector drawable, while the annotation gives the launchpadType put into the
 * fragment arguments. getArguments reads mType, which only getFragmentClass sets, so the class
 * must be resolved before the bundle is built. A missing config, layout type or match falls back
 * to RouterErrorFragment.
 */
package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.modual.workbench.fragment.WorkbenchFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.RouterErrorFragment;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.gangwanoneplus.LaunchPadForGangWanOneFragment;
import com.taltevo.android.vendor.main.fragment.container.CustomCommunityLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.OpaqueToolbarAnimationLaunchpadFragment;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.LayoutType;
import com.taltevo.rest.launchpadbase.indexconfigjson.Container;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.HashMap;

public class ContainerCombo extends BaseCombo {
    /**
     * Null when no JSON was given or it failed to parse; every lookup below then takes its
     * fallback.
     */
    private Container mConfig;

    @Override
    public void setData(String json) {
        super.setData(json);
        // Cleared first so a blank or unparsable payload does not leave the previous config in
        // place.
        mConfig = null;
        if (!Utils.isNullString(json)) {
            try {
                mConfig = GsonHelper.fromJson(json, Container.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isVisible() {
        // Only workbench containers face the login and address checks below.
        if (mConfig != null && mConfig.getLayoutType() != null && mConfig.getLayoutType().byteValue() == LayoutType.WORKPLATFORM.getCode()) {
            //未登录不显示
            if (!LocalPreferences.isLoggedIn(TaltevoApp.getContext())) {
                return false;
            }
            //未加入任一家庭且非管理人员，不显示
            if (AddressCache.getSupportWorkBenchValidAddressCount(TaltevoApp.getContext()) == 0 &&
                    WorkbenchHelper.getCurrent() == null) {
                return false;
            }
            // Reached only when both checks pass; the flag is saved before super.isVisible() runs,
            // so it is stored even if that later returns false.
            WorkbenchHelper.saveWorkbenchShowed(TaltevoApp.getContext(), true);
        }

        // Under this application id, any layout other than the workbench, or no config at all,
        // hides the combo.
        if (TaltevoApp.getBaseConfig().getApplicationId().equals("com.taltevo.android.runchuang")){
            if (mConfig == null || mConfig.getLayoutType() == null || mConfig.getLayoutType().byteValue() != LayoutType.WORKPLATFORM.getCode()){
                return false;
            }
        }
        return super.isVisible();
    }

    @Override
    public Fragment getFragment() {
        if (null != mConfig) {
            Byte layoutType = mConfig.getLayoutType();
            if (null != layoutType) {
                // A layout type with no annotated field resolves to RouterErrorFragment, which is
                // then instantiated like any other class.
                Class fragmentClass = getFragmentClass(LayoutType.fromCode(layoutType));
                Fragment instance = null;
                try {
                    // Needs an accessible no-argument constructor; InstantiationException or
                    // IllegalAccessException is printed and the error fragment below is returned.
                    instance = (Fragment) fragmentClass.newInstance();
                    // getFragmentClass has already set mType, so the arguments include
                    // launchpadType.
                    instance.setArguments(getArguments());
                    return instance;
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return new RouterErrorFragment();
    }

    @Override
    public String getFragmentClassName() {
        // Same resolution as getFragment without creating an instance; it still updates mType as a
        // side effect.
        if (null != mConfig) {
            Byte layoutType = mConfig.getLayoutType();
            if (null != layoutType) {
                Class fragmentClass = getFragmentClass(LayoutType.fromCode(layoutType));
                return fragmentClass.getName();
            }
        }
        return RouterErrorFragment.class.getName();
    }

    public Class getFragmentClass(LayoutType layoutType) {
        // getClass() is the runtime class, so for a subclass the scan covers only the fields that
        // subclass declares.
        Field[] declaredFields = getClass().getDeclaredFields();
        for (Field f : declaredFields) {
            Type type = f.getAnnotation(Type.class);
            if (type != null && type.value() == layoutType) {
                // Set as soon as the annotation matches and kept across calls; a later lookup with
                // no match leaves the earlier value in place.
                mType = type;
                try {
                    // Reading the private field works without setAccessible because the accessing
                    // code is in this same class.
                    ComboConfig comboConfig = ((ComboConfig) f.get(this));
                    if (comboConfig.customClass != null && comboConfig.customClass.containsKey(TaltevoApp.getBaseConfig().getNamespace())) {
                        Class rst = comboConfig.customClass.get(TaltevoApp.getBaseConfig().getNamespace());
                        if (rst != null) {
                            return rst;
                        }
                    }
                    return comboConfig.clazz;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return RouterErrorFragment.class;
    }

    /**
     * Annotation of the last matched field; while null, getArguments leaves launchpadType out of
     * the bundle.
     */
    private Type mType;

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (null != mConfig) {
            // A missing layout id is sent as 0; displayName comes from the inherited name field.
            bundle.putLong("layoutId", mConfig.getLayoutId() == null ? 0L : mConfig.getLayoutId());
            bundle.putString("layoutName", mConfig.getLayoutName());
            bundle.putBoolean("key_index", true);
            bundle.putString("displayName", name);
            if (null != mType) {
                // Gives 0 for the workbench, 1 for both community layouts and the default 2 for
                // the rest.
                bundle.putInt("launchpadType", mType.launchpadType());
            }
        }
        return bundle;
    }

    public Container getConfig() {
        return mConfig;
    }

    /**
     * The icon follows the layout type only; unlike the fragment class, no namespace can override
     * it.
     */
    @Override
    public int getDefaultSelectorResId() {
        if (null != mConfig) {
            Byte layoutType = mConfig.getLayoutType();
            if (null != layoutType) {
                // Same field scan as getFragmentClass, but with no namespace override and no
                // change to mType. With no match, the base selector is used.
                Field[] declaredFields = getClass().getDeclaredFields();
                for (Field f : declaredFields) {
                    Type type = f.getAnnotation(Type.class);
                    if (type != null && type.value() == LayoutType.fromCode(layoutType)) {
                        try {
                            return ((ComboConfig) f.get(this)).defaultSelectorResId;
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return super.getDefaultSelectorResId();
    }

    /**
     * Runtime retention is needed because the field scans read it with getAnnotation; without it
     * nothing would match and every lookup would fall back.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Type {
        LayoutType value();
        /**
         * Put into the fragment arguments as launchpadType when this field matches.
         */
        int launchpadType() default 2;
    }

    /**
     * Namespace-to-fragment overrides used only by the NAV_STATIC entry; keys are looked up with
     * the current namespace in getFragmentClass.
     */
    private static HashMap<Integer, Class> navOpaqueCustom = new HashMap<>();
    static {
        navOpaqueCustom.put(999922, LaunchPadForGangWanOneFragment.class);
    }

    /**
     * 需要自定义界面的 combo 将其 键值对 放在静态变量 {@link #navOpaqueCustom}.
     * 需要注意的是1.当{@link ComboConfig#clazz} 不存在时，定向跳转目标将不存在，会闪退(clazz = ContainerCombo.class 是错误用法）
     * 2.当没有自定义配置需求时，{@link ComboConfig#customClass}请置空（new HashMap<>())
     */
    @Type(launchpadType = 0, value = LayoutType.WORKPLATFORM)
    private ComboConfig workbench = new ComboConfig(WorkbenchFragment.class, R.drawable.selector_combo_workbench);
    /**
     * COMMUNITY and COMMUNITY_TRANSFER share the same fragment and selector; only their layout
     * type and field differ.
     */
    @Type(launchpadType = 1, value = LayoutType.COMMUNITY)
    private ComboConfig communityLaunchPad = new ComboConfig(CustomCommunityLaunchpadFragment.class, R.drawable.selector_combo_community_launchpad);
    @Type(launchpadType = 1, value = LayoutType.COMMUNITY_TRANSFER)
    private ComboConfig customCommunityLaunchPad = new ComboConfig(CustomCommunityLaunchpadFragment.class, R.drawable.selector_combo_community_launchpad);

    @Type(LayoutType.NAV_LUCENCY)
    private ComboConfig navLucency = new ComboConfig(LucencyNavigatorLaunchpadFragment.class, R.drawable.selector_combo_custom_launchpad);
    /**
     * The only entry built with a customClass map, so the only one a namespace can redirect.
     */
    @Type(LayoutType.NAV_STATIC)
    private ComboConfig navOpaque = new ComboConfig(OpaqueNavigatorLaunchpadFragment.class, navOpaqueCustom, R.drawable.selector_combo_custom_launchpad);

    /**
     * This field and the three navigator fields all share the custom launchpad selector.
     */
    @Type(LayoutType.TAB)
    private ComboConfig tab = new ComboConfig(AssociationIndexFragment.class, R.drawable.selector_combo_custom_launchpad);
    /**
     * NAV_OPAQUE maps to the toolbar-animation fragment, while NAV_STATIC above maps to the opaque
     * navigator one.
     */
    @Type(LayoutType.NAV_OPAQUE)
    private ComboConfig opaqueToolbarAnimationLaunchpad = new ComboConfig(OpaqueToolbarAnimationLaunchpadFragment.class, R.drawable.selector_combo_custom_launchpad);

    /**
     * Non-static inner class, so each instance belongs to the ContainerCombo whose field
     * initializers create it.
     */
    private class ComboConfig {
        public ComboConfig(Class clazz, HashMap<Integer, Class> customClass, int selectorResId) {
            this.clazz = clazz;
            this.customClass = customClass;
            this.defaultSelectorResId = selectorResId;
        }

        /**
         * Keeps the empty customClass map from the field initializer, so getFragmentClass finds no
         * override for these entries.
         */
        public ComboConfig(Class clazz, int selectorResId) {
            this.clazz = clazz;
            this.defaultSelectorResId = selectorResId;
        }

        public Class clazz;
        /**
         * Non-null unless null is passed to the three-argument constructor; getFragmentClass still
         * checks for null before using it.
         */
        public HashMap<Integer, Class> customClass = new HashMap<>();
        public int defaultSelectorResId;
    }

}
