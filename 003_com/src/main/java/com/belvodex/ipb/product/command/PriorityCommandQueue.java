/*
 * Runs queued commands in ascending order of priority value. Each command's priority is kept in a
 * side map that the queue's comparator reads, and add(Command) uses priority 0.
 */
package com.belvodex.ipb.product.command;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.base.Functions;
import com.google.common.collect.Ordering;

import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Uses {@link PriorityQueue} to store commands. Smaller priority value
 * means higher priority.
 */
@Internal
public class PriorityCommandQueue implements CommandQueue {

	private Map<Command, Integer> prioritiesByCommand = new HashMap<>();

	private PriorityQueue<Command> commands = new PriorityQueue<>(1, Ordering.natural().onResultOf(Functions.forMap(prioritiesByCommand)));

	@Override
	public void add(Command cmd) {
		add(0, cmd);
	}

	public void add(int priority, Command cmd) {
		if (!commands.contains(cmd)) {
			// The priority must be in the map before the command enters the queue, because the
			// comparator looks it up there. A command already queued keeps its first priority.
			prioritiesByCommand.put(cmd, priority);
			commands.add(cmd);
		}
	}

	@Override
	public void execute() {
		while (!commands.isEmpty()) {
			Command cmd = commands.poll();
			cmd.execute();
		}
		prioritiesByCommand.clear();
	}
}
