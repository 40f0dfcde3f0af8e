/*
 * One command list inside a container; it is written as its own tree.
 */
package app.appliance17

data class OcpControlCommands(val commands: List<ControlCommand>)
