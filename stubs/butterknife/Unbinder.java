package butterknife;

/** Stand-in for ButterKnife's Unbinder (the served runtime's own classes would clash with these names). */
public interface Unbinder {
    /** 解绑；生成的绑定类不实现它，默认什么都不做 */
    default void unbind() {
    }
}
