package butterknife;

/** Stand-in for ButterKnife's Unbinder (the served runtime's own classes would clash with these names). */
public interface Unbinder {
    void unbind();
}
