package modules;

/**
 * The module instance the fragment component is built with. It provides nothing by itself;
 * FragmentViewInjector only requires it to be present.
 */
public final class ContextModule {
}
