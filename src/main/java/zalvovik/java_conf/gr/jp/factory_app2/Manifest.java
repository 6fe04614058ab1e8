package zalvovik.java_conf.gr.jp.factory_app2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name string scoped to this package; code that refers to it should use this
     * constant, not a copy of the literal.
     */
    public static final String C2D_MESSAGE = "zalvovik.java_conf.gr.jp.factory_app2.permission.C2D_MESSAGE";
  }
}
