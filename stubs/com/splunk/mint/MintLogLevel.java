// Stand-in for Splunk Mint's MintLogLevel (com.splunk.mint), which no registry serves: the levels
// an event is logged with.
package com.splunk.mint;

public enum MintLogLevel {
    Info,
    Error
}
