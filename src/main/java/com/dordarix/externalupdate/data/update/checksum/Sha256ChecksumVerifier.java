/*
 * Starts SHA-256 verification of a file against an expected string by handing a work block to
 * x_2.J, with BackgroundDispatcher.INSTANCE and the caller's continuation.
 */
package com.dordarix.externalupdate.data.update.checksum;

import app.ui.content.Continuation;

import java.io.File;

import kotlinx.coroutines.G;
import kotlinx.coroutines.x_2;

import scheduling.BackgroundDispatcher;
import scheduling.SchedulerDispatcher;

public final class Sha256ChecksumVerifier {
    public final Object verifySha256(File file, String str, Continuation continuation) {
        SchedulerDispatcher dispatcher = G.a;
        // The block captures the file, the expected string and this verifier, and x_2.J's return
        // value is passed straight back.
        return x_2.J(BackgroundDispatcher.INSTANCE, new Sha256ChecksumVerifier$verifySha256$2(file, str, this, null), continuation);
    }
}
