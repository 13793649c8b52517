/*
 * Stand-in for strongSwan's native library libandroidbridge.so (the charon engine's JNI side), which
 * VPNApp loads at start. The engine stand-in in stubs/strongswan has no native methods and no tunnel,
 * so the library only has to load: it declares the JNI version it speaks and nothing more.
 */
int JNI_OnLoad(void *vm, void *reserved)
{
	(void) vm;
	(void) reserved;
	return 0x00010006; /* JNI_VERSION_1_6 */
}
