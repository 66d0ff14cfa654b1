package app.trending.ui

import e5.m0_2
import e5.n0_2
import e5.w0_2
import e5.y0_2
import e5.z0_2

import e6.j0_2

import w6.x_2

/**
 * Playback listener that ignores every callback. It exists only so the fragment can register a
 * listener with the player.
 */
class PlaybackListener : z0_2.d_2 {
    override fun A(list: List<*>?) {
    }

    override fun B(value: Int) {
    }

    override fun C(mediaItem: m0_2?, value: Int) {
    }

    override fun D(flag: Boolean) {
    }

    override fun F(list: List<*>?) {
    }

    override fun G() {
    }

    override fun N(value: Int) {
    }

    override fun O(flag: Boolean, value: Int) {
    }

    override fun Q(
        previous: z0_2.e_2,
        current: z0_2.e_2,
        value: Int
    ) {
    }

    override fun V(flag: Boolean) {
    }

    override fun W() {
    }

    override fun X(first: Int, second: Int) {
    }

    override fun a(value: x_2?) {
    }

    override fun b() {
    }

    override fun c() {
    }

    override fun d() {
    }

    override fun e(flag: Boolean) {
    }

    override fun e0(error: w0_2) {
    }

    override fun f() {
    }

    override fun f0(value: y0_2?) {
    }

    override fun k() {
    }

    override fun k0(flag: Boolean) {
    }

    override fun m(value: Int) {
    }

    override fun q(flag: Boolean, value: Int) {
    }

    override fun r(value: Int) {
    }

    override fun s(value: z0_2.a_2?) {
    }

    override fun u() {
    }

    override fun v(value: z0_2.c_2?) {
    }

    override fun w(value: n0_2?) {
    }

    override fun y(groups: j0_2?, selection: s6.k_2?) {
    }

    override fun z(value: w5.a_2?) {
    }
}
