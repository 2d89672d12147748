package d.j;

/**
 * The base that d.a.c_2 extends. Nothing calls a member of it.
 */
public interface g_2 {
}
