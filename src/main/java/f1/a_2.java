package f1;

import K0.n_2;

import j1.l_2;

import k1.m_2;

/**
 * Holds one mutable m_2 reference in n and adds no methods of its own.
 */
public final class a_2 extends n_2 implements l_2 {
    public m_2 n;
}
