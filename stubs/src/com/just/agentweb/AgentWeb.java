// Stand-in for AgentWeb (not served by any registry): the app only hands the type on (activity.AndroidInterface); no member is called yet.
package com.just.agentweb;

public class AgentWeb {
}
