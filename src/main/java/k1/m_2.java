package k1;

/** The type of f1.a_2's one field (a library class nothing here uses). */
public class m_2 {
}
