/* Stand-in for the MSA OAID native library (libmsaoaidsec.so) that MainApplication loads: this host has no OAID service, so it holds nothing. */
